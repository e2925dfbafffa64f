/*
 * Shows the channels of one product topic as a paged, searchable list and lets the user add, edit
 * or remove channels. Every load goes through fetchChannelsFromServer, which asks ProductsManager
 * for one page (start, limit, search text) and receives the outcome two ways: a callback that
 * resets the progress views and handles errors, and a LiveData that feeds the adapter. The search
 * box, pull-to-refresh and the scroll listener all share the flags isInitObjects, isLoadingMore
 * and shouldLoadMore and the paging offset start. Add, edit and remove results are passed back to
 * the caller with RESULT_OK and, for add or edit, an EventBus refresh event.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTechnadoptTopicChannelsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptTopicChannelModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;

import org.greenrobot.eventbus.EventBus;

public class ChannelsListActivity extends BaseActivity {

    /***
     * Declare here all the resources
     */
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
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
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvChannelsList)
    RecyclerView rvChannelsList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.btnAddNewChannel)
    AppCompatButton btnAddNewChannel;
    @BindView(R.id.llAddNewChannelBtnCont)
    LinearLayout llAddNewChannelBtnCont;

    /**
     * isInitObjects stays true only until the first search, refresh or page load, so the
     * empty-list handler can tell the initial load apart. isLoadingMore marks a page request in
     * flight; shouldLoadMore turns false once the last page is reached.
     */
    private boolean isInitObjects, isLoadingMore;
    private boolean shouldLoadMore;
    private EndlessRecyclerViewScrollListener loadMoreScrollListener;
    private LinearLayoutManager linearLayoutManager;
    private ChannelsListRecyclerAdapter adapter;

    private MutableLiveData<GetTechnadoptTopicChannelsResponseBean> channelsResponseLiveData;
    /**
     * Offset paging: start is the index of the first row requested and limit the page size, so the
     * third page asks for start 40. channelsOriginalCount holds the originalCount from the
     * server's paging entry and is compared with the adapter size to stop paging.
     */
    private int limit = 20, start = 0, channelsOriginalCount = 0;
    private String searchValue = "";

    /**
     * Product whose topic id scopes every channel request; it is also passed on to the add and
     * edit screens.
     */
    private TechnadoptTopicModel productObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // The intent must carry this extra, because fetchChannelsFromServer calls getTopicId on it
        // without a null check.
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_Channels_screen));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> {
            onBackPressed();
        });
        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_desc_products_materials_are_loading),
                ca.getResourceString(R.string.label_channels)));
        // Search and filter stay hidden until the adapter reports rows (see the data observer in
        // setupAdapter).
        searchView.setVisibility(View.GONE);
        flFilterView.setVisibility(View.GONE);
        setupKeyboardHideListener(llParent);
    }

    private void initObjects() {
        // Set before the first fetch so that an empty first result opens the add-channel screen.
        isInitObjects = true;
        setupRefreshLayout();
        setupSearchView();
        setupAdapter();
        // The first load is a refresh: it starts at offset 0 and shows the swipe spinner.
        fetchChannelsFromServer(true);
    }

    private void setupSearchView() {
        etSearch.setHint(ca.getResourceString(R.string.hint_search));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isInitObjects = false;
                // Offline, the typed text is not applied: searchValue keeps its old value and
                // nothing is reloaded.
                if (!isNetworkConnected) return;
                searchValue = s.toString();
                // Clearing the text reloads the unfiltered list; any other text reloads page one
                // filtered by it.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    fetchChannelsFromServer(true);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    isInitObjects = false;
                    // drop the pending list request before searching again
                    NetworkManager.getInstance().cancelRequestByTag(230);
                    fetchChannelsFromServer(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            isInitObjects = false;
            // A pull is refused while a page is loading, since both paths share start and
            // isLoadingMore; the spinner is turned off by hand because no request will stop it.
            if (!isNetworkConnected || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            fetchChannelsFromServer(true);
        });
    }

    private void setupLoadMore() {
        // Called after each successful response: it clears the paging flag and swaps in a new
        // scroll listener, removing the old one so only one listener triggers page loads.
        isLoadingMore = false;
        if (loadMoreScrollListener != null) {
            rvChannelsList.removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads the next page only when online, not refreshing, not already paging, and
                // more rows are expected.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    // The offset advances before the request, e.g. 0 to 20 with limit 20; a failed
                    // request steps it back.
                    start = start + limit;
                    isInitObjects = false;
                    fetchChannelsFromServer(false);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        };
        rvChannelsList.addOnScrollListener(loadMoreScrollListener);
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvChannelsList.setLayoutManager(linearLayoutManager);
        adapter = new ChannelsListRecyclerAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                // Runs on whole-list notifications such as notifyDataSetChanged. An empty adapter
                // shows the empty view with a no-results message when a search is active, or a
                // no-data message with the search box hidden otherwise.
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    if (!CommonObjects.testEmpty(searchValue)) { // no search results 
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    } else {
                        ivEmpty.setVisibility(View.VISIBLE);   //no data found
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                        searchView.setVisibility(View.GONE);
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                    // Only on the initial load: an empty product opens the add-channel screen
                    // straight away.
                    if (isInitObjects) {
                        btnAddNewChannel.performClick();
                    }
                } else {
                    // Rows exist, so the search box becomes usable.
                    searchView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setAdapterListener(new ChannelsListRecyclerAdapter.AdapterListener() {
            @Override
            public void onOptionsClicked(int pos, TechnadoptTopicChannelModel channelModel) {
                View viewMenu = getLayoutInflater().inflate(R.layout.layout_bottomsheet_edit_delete_options, null);
                // Edit opens AddEditChannelActivity for this channel, with its result handled in
                // onActivityResult; Remove calls the delete API directly.
                ProductsManager.getInstance().showOptionsBottomSheet(viewMenu, ChannelsListActivity.this, optionValue -> {
                    switch (optionValue) {
                        case EDIT:
                            Intent editAboutProductIntent = new Intent(getApplicationContext(), AddEditChannelActivity.class);
                            editAboutProductIntent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                            editAboutProductIntent.putExtra(IdenediEnums.KEY_PRODUCT_CHANNEL_OBJECT, channelModel);
                            startActivityForResult(editAboutProductIntent, IdenediEnums.REQ_ADD_EDIT_CHANNEL_ACTIVITY);
                            break;
                        case REMOVE:
                            callRemoveChannelApi(channelModel);
                            break;
                    }
                });
            }

            @Override
            public void onRowClicked(int pos, TechnadoptTopicChannelModel channelModel) {

            }
        });
        rvChannelsList.setAdapter(adapter);
    }

    /**
     * Requests one page of channels. isRefresh picks the feedback: true shows the swipe spinner,
     * false (a page load) disables swiping until the response arrives. Offline it only re-notifies
     * the adapter so the empty view reflects the current list.
     */
    private void fetchChannelsFromServer(boolean isRefresh) {
        if (!isNetworkConnected) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Any request that is not a page load restarts paging from offset 0.
        if (!isLoadingMore) {
            shouldLoadMore = true;
            start = 0;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // A fresh LiveData per request, so the observer below receives only this request's
        // response.
        channelsResponseLiveData = new MutableLiveData<>();
        // The callback resets the progress views; non-null messages mean failure, and a failed
        // page load steps start back, e.g. 20 to 0, so the next scroll retries the same page.
        ProductsManager.getInstance().getAllTopicChannels(productObject.getTopicId(), searchValue, start, limit, channelsResponseLiveData, (code, messages, callFlag) -> {
            mSwipeRefreshLayout.setEnabled(true);
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (messages != null) {
                if (isLoadingMore) {
                    start = start - limit;
                    isLoadingMore = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
        channelsResponseLiveData.observe(this, getChannelsResponseBean -> {
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (getChannelsResponseBean != null) {
                // The first paging entry carries the total passed to the adapter and the original
                // count used below to stop paging.
                if (getChannelsResponseBean.getPaging() != null && getChannelsResponseBean.getPaging().size() > 0) {
                    int channelTotalItems = getChannelsResponseBean.getPaging().get(0).getTotalCount();
                    channelsOriginalCount = getChannelsResponseBean.getPaging().get(0).getOriginalCount();
                    adapter.setChannelsCount(channelTotalItems);
                }
                adapter.setSearchValue(searchValue);
                // Page loads append to the list; every other load replaces it.
                if (isLoadingMore) {
                    adapter.loadMoreList(getChannelsResponseBean.getAllTopicChannelsList());
                } else {
                    adapter.setRefreshList(getChannelsResponseBean.getAllTopicChannelsList());
                }
                // Paging stops when fewer rows than one page are listed or all rows are shown,
                // e.g. 15 rows with limit 20, or 40 of 40.
                if (adapter.getItemCount() < limit || adapter.getItemCount() == channelsOriginalCount)
                    shouldLoadMore = false;
                // Re-arming the scroll listener also clears isLoadingMore, ready for the next
                // page.
                setupLoadMore();
            }
        });
    }

    /**
     * Deletes a channel by its category channel id while a blocking progress view is shown.
     */
    private void callRemoveChannelApi(TechnadoptTopicChannelModel model) {
        showProgress();
        ProductsManager.getInstance().removeChannelById(model.getCategoryChannelId(), (code, messages, callFlag) -> {
            hideProgress();
            // Non-null messages mean failure and are shown; on success the row is dropped locally
            // instead of refetching, and the caller is told data changed.
            if (messages != null) {
                showError(messages);
            } else {
                adapter.removeObjectByChannelId(model.getCategoryChannelId());
                setResult(Activity.RESULT_OK);
            }
        });
    }

    @OnClick({R.id.ibClear,
            R.id.btnAddNewChannel})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ibClear:
                // Only clears when there is text, since setting the text triggers the TextWatcher
                // reload.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
            case R.id.btnAddNewChannel:
                Intent addNewProductIntent = new Intent(this, AddEditChannelActivity.class);
                addNewProductIntent.putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
                startActivityForResult(addNewProductIntent, IdenediEnums.REQ_ADD_EDIT_CHANNEL_ACTIVITY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a channel is added or edited: clearing the search goes through the TextWatcher,
        // which reloads the list when online; the caller gets RESULT_OK and EventBus subscribers
        // get a refresh event.
        if (resultCode == Activity.RESULT_OK && requestCode == IdenediEnums.REQ_ADD_EDIT_CHANNEL_ACTIVITY) {
            etSearch.setText("");
            setResult(Activity.RESULT_OK);
            EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null, -1, "refreshEvent"));
        }
    }

    /***
     * This must be extends from the Base Activity
     *
     * @return layoutId
     */
    @Override
    public int layoutId() {
        return R.layout.activity_channels_list;
    }
}

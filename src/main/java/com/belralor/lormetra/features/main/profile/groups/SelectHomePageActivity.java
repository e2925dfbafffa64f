/*
 * Lets the user pick one topic from a paged, searchable list fetched for the configured access
 * lists. The chosen topic is either saved as the add-on's home topic or, when launched with the
 * pick-only extra, handed back to the caller. Every fetch goes through
 * callGetTopicsByAccessListToPickHomeTopic, and its results arrive through a LiveData observer
 * that either replaces or appends to the adapter. The refresh, search and scroll paths share the
 * paging state held in start, limit, shouldLoadMore and isLoadingMore. Done either returns the
 * topic or posts the add-on data, stores the updated settings and finishes.
 */
package com.belralor.lormetra.features.main.profile.groups;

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

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.addons.AddUpdatedAddOnNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TechnadoptTopicSelectionForHomePageRecyclerAdapter;

public class SelectHomePageActivity extends BaseActivity {

    @BindView(R.id.rvSelectTopicsList)
    RecyclerView rvSelectTopicsList;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(2131367426)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(2131367943)
    TextView tvEmptyDesc;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(2131365303)
    LinearLayout llEmptyView;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    @BindView(2131368182)
    TextView tvToolbarTitle;

    @BindView(2131363790)
    EditText etSearch;

    @BindView(2131364298)
    ImageButton ibClear;
    @BindView(2131362675)
    Button btnDone;

    private TechnadoptTopicSelectionForHomePageRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private AddonModel addonModel;

    /**
     * True when the caller only wants a topic back. In that mode the title changes, the
     * preselection comes from the intent, Done stays disabled until a topic is selected, and Done
     * returns the topic instead of saving it.
     */
    private boolean isCameToPickTopicOnly;

    /**
     * Page size and offset sent with each request. start moves in steps of limit (0, 20, 40), is
     * reset to 0 on a refresh, and goes back by limit when a load-more request fails.
     */
    private int limit = 20;
    private int start = 0;
    /**
     * shouldLoadMore gates the scroll listener and turns false once a short or final page arrives.
     * isLoadingMore marks an append in flight, so the observer appends the response instead of
     * replacing the list.
     */
    private boolean shouldLoadMore;
    private boolean isLoadingMore;
    /**
     * Total reported by the first paging entry of the latest response; it is compared with the
     * adapter size to stop paging.
     */
    private int topicsOriginalCount = 0;
    /**
     * Search text sent with every request. An empty value means no filter, and the value also
     * picks which empty-state message the adapter observer shows.
     */
    private String searchValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Read before initViews and setupAdapter, which both branch on this mode.
        isCameToPickTopicOnly = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_PICK_TOPIC, false);
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_select_home_topic));
        if (isCameToPickTopicOnly)
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_select_topic));

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        // Initial empty-view text; the adapter observer replaces it when a response leaves the
        // list empty.
        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_desc_products_materials_are_loading), "Topics"));

        flFilterView.setVisibility(View.GONE);
        setupKeyboardHideListener(llParent);
        // Done starts disabled and is re-enabled only from the adapter's selection callback.
        toggleViewsEnable(false);
        llEmptyView.setBackgroundColor(ca.getResourceColor(R.color.white));
    }

    private void initObjects() {
        // Loaded before setupAdapter and the first request, because both read addonModel's public
        // properties and base URL.
        addonModel = RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn();
        setupRefreshLayout();
        setupSearchView();
        setupAdapter();
        // The first load runs as a refresh, so start resets to 0 and the swipe spinner shows
        // instead of the full-screen progress.
        callGetTopicsByAccessListToPickHomeTopic(true);
    }

    private void setupSearchView() {
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While offline the typed text is not stored, so searchValue keeps its previous
                // value.
                if (!isNetworkConnected) {
                    return;
                }
                searchValue = s.toString();
                // Clearing the text hides the clear button and reloads the unfiltered list from
                // offset 0.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    callGetTopicsByAccessListToPickHomeTopic(true);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop the pending topics request before searching again
                NetworkManager.getInstance().cancelRequestByTag(230);
                // Runs after every edit, so each change restarts the search from the first page
                // with the current searchValue.
                callGetTopicsByAccessListToPickHomeTopic(true);
            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh is refused while offline or while an append is pending, and the
            // spinner is stopped at once in that case.
            if (isNetworkConnected && !isLoadingMore)
                callGetTopicsByAccessListToPickHomeTopic(true);
            else
                mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setupLoadMore() {
        // isLoadingMore is also cleared here, which runs after each non-null response.
        isLoadingMore = false;
        rvSelectTopicsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only when online, no refresh is showing, no append is in
                // flight and more items are expected. start advances before the call, e.g. from 0
                // to 20, so the request asks for the items after the first 20.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore) {
                    if (shouldLoadMore) {
                        isLoadingMore = true;
                        start += limit;
                        callGetTopicsByAccessListToPickHomeTopic(false);
                    }
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // Returns the default, so no footer item is reported; pbLoadMore shows append
                // progress instead.
                return defaultNoFooterViewType;
            }
        });
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvSelectTopicsList.setLayoutManager(linearLayoutManager);

        this.adapter = new TechnadoptTopicSelectionForHomePageRecyclerAdapter();
        // Preselects the saved home topic from the add-on's public properties. In pick-only mode,
        // the topic id from the intent then overrides it.
        if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().size() > 0) {
            adapter.setSelectedTopicId(addonModel.getPublicProperties().get(IdenediEnums.KEY_HOME_TOPIC_ID));
        }
        if (isCameToPickTopicOnly) {
            adapter.setSelectedTopicId(getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_TOPIC_ID));
        }
        // On a full data change the empty view is hidden, and shown again only when the list is
        // empty. It uses a search-specific icon and message when searchValue is not empty.
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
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
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        // After each selection Done is enabled in home-page mode; in pick-only mode it is enabled
        // only while the adapter holds a selected topic.
        adapter.setAdapterListener((position, object) -> toggleViewsEnable(!isCameToPickTopicOnly || adapter.getSelectedTopic() != null));
        rvSelectTopicsList.setAdapter(adapter);
    }

    private void toggleViewsEnable(boolean isEnable) {
        // Starts from the disabled gray state and switches to the enabled green state only when
        // isEnable is true, so either call leaves the button in one defined state.
        btnDone.setEnabled(false);
        btnDone.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (isEnable) {
            btnDone.setEnabled(true);
            btnDone.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * A refresh (true) resets paging to offset 0 and shows the swipe spinner. false with
     * isLoadingMore shows the footer progress and keeps start. false otherwise shows full-screen
     * progress and resets start to 0. The request callback only clears progress and handles
     * errors, while list data arrives through the observer below.
     */
    private void callGetTopicsByAccessListToPickHomeTopic(boolean isRefreshing) {
        if (isRefreshing) {
            isLoadingMore = false;
            shouldLoadMore = true;
            start = 0;
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            if (isLoadingMore) {
                pbLoadMore.setVisibility(View.VISIBLE);
            } else {
                showProgress();
                shouldLoadMore = true;
                start = 0;
            }
        }
        String technadoptAccessListIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();

        // A new LiveData per call, filled by the manager and observed below with this activity as
        // lifecycle owner.
        MutableLiveData<TechnadoptTopicsResponseBean> liveData = new MutableLiveData<>();
        String accessToken = ProductsManager.getInstance().getTokenBean().getAccessToken();
        AddonsManager.getInstance().getTopicsByAccessList(accessToken, addonModel.getBaseUrl(), technadoptAccessListIds, searchValue, start, limit, liveData, (code, error, responseObject) -> {
            // All three progress indicators are cleared whatever the outcome.
            hideProgress();
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                showError(error);
                // A failed append moves start back by limit, e.g. from 40 to 20, so the next
                // scroll requests the same page again.
                if (!isRefreshing && isLoadingMore) {
                    isLoadingMore = false;
                    start -= limit;
                }
            }
        });

        liveData.observe(this, response -> {
            if (response != null) {
                // Only the first paging entry is read for the total count.
                if (response.getPaging() != null && response.getPaging().size() > 0) {
                    topicsOriginalCount = response.getPaging().get(0).getOriginalCount();
                }
                // isLoadingMore still being true here means this response is a page to append.
                if (isLoadingMore) {
                    adapter.loadMoreList(response.getAllTopicsList());
                } else {
                    adapter.setRefreshList(response.getAllTopicsList());
                }
                // Paging stops when fewer than limit items are listed or every reported item is
                // loaded. For example, 13 results after a refresh stop it because 13 < 20, and 20
                // shown of an originalCount of 20 stop it too.
                if (adapter.getItemCount() < limit || adapter.getItemCount() == topicsOriginalCount) {
                    shouldLoadMore = false;
                }
                setupLoadMore();
            }
        });
    }

    /**
     * Posts the add-on data for the current group and add-on instance. On success it writes the
     * selected topic id into addonModel's public properties and the topic name into preferences,
     * stores addonModel back in the remote settings, and finishes with RESULT_OK.
     */
    private void callAddUpdateAddOnApi(PostAddOnData addOnData) {
        showProgress();
        AddUpdatedAddOnNetworkRequest request = new AddUpdatedAddOnNetworkRequest(246, GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addOnData, addonModel);
        request.setAddOnId(addonModel.getInstanceId());
        NetworkManager.getInstance().execute(request, (code, error, responseObject) -> {
            hideProgress();
            if (error != null) {
                // On failure only a toast is shown, and the screen stays open so Done can be
                // pressed again.
                ToastUtils.showToast(getApplicationContext(), "error while creating addOn");
                return;
            }
            TechnadoptTopicModel topic = adapter.getSelectedTopic();
            if (topic != null) {
                addonModel.getPublicProperties().put(IdenediEnums.KEY_HOME_TOPIC_ID, topic.getTopicId());
                preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME(), topic.getTopicName());
            } else {
                addonModel.getPublicProperties().put(IdenediEnums.KEY_HOME_TOPIC_ID, "");
                preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME(), "");
            }
            // Writing the settings back makes the new home topic visible to later reads through
            // RemoteConfigManager.
            RemoteAppSettings appSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
            appSettings.getTechnadoptSettings().setTechnadoptAddOn(addonModel);
            RemoteConfigManager.getInstance().setRemoteAppSettings(appSettings);
            setResult(RESULT_OK);
            finish();
        });
    }

    @OnClick({2131364298, 2131362675})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ibClear:
                // setText("") fires the text watcher, which reloads the unfiltered list; it is
                // skipped when the field is already empty.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
            case R.id.btnDone:
                // Pick-only mode returns the adapter's selected topic in the result intent without
                // contacting the server.
                if (isCameToPickTopicOnly) {
                    Intent intent = new Intent();
                    intent.putExtra(IdenediEnums.KEY_TOPIC_OBJECT, adapter.getSelectedTopic());
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // Builds the add-on payload from the current add-on fields and public properties.
                // The home topic id is set only when a topic is selected.
                PostAddOnData addOnData = new PostAddOnData(addonModel.getBaseUrl(), addonModel.getAccessToken(), addonModel.getRefreshToken(), addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN), "", addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID));
                if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                    addOnData.setOrganizationName(addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME));
                }
                addOnData.setGroupIdenedi(addonModel.getPublicProperties().get(IdenediEnums.KEY_GROUP_IDENEDI));
                addOnData.setSubgroupsAccessList(addonModel.getActualSubGroupsAccessList());

                if (this.adapter != null && this.adapter.getSelectedTopic() != null)
                    addOnData.setHomeTopicId(this.adapter.getSelectedTopic().getTopicId());

                callAddUpdateAddOnApi(addOnData);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the channel add/edit screen clears the search, which reloads
        // the list through the watcher, and marks this screen's result as OK.
        if (resultCode == RESULT_OK && requestCode == IdenediEnums.REQ_ADD_EDIT_CHANNEL_ACTIVITY) {
            etSearch.setText("");
            setResult(RESULT_OK);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_select_home_page;
    }
}

/*
 * An activity for picking a tutorial course to attach to a product topic. onCreate runs initViews,
 * then initObjects, which sets up refresh, search and the adapter and then loads the list. The
 * list comes from the tutorials endpoint, using the domain from the addon's public properties, and
 * is handed to the adapter. Typing filters the adapter locally, and Done is enabled only while at
 * least one id is selected. Done sends the first selected item to ProductsManager as a link, and
 * on success returns it with RESULT_OK.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.apis.StemAPIs;
import com.belralor.lormetra.features.singlecontroller.StemCompRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TutorialSelectionList extends BaseActivity {

    private boolean shouldLoadMore;
    private boolean isLoadingMore;

    private int limit = 20;
    private int start = 0;

    private int topicsOriginalCount = 0;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.rvSelectTopicsList)
    RecyclerView rvSelectTopicsList;

    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.ibClear)
    ImageButton ibClear;

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String searchValue = "";

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;

    private LinearLayoutManager linearLayoutManager;

    private TutorialDataSelectionRecyclerAdapter adapter;

    @BindView(R.id.searchView)
    View searchView;

    /**
     * Topic model taken from the intent under KEY_PRODUCT_OBJECT; its topic id is where the new
     * link is created.
     */
    private TechnadoptTopicModel productObject;

    StemAPIs apiService;

    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        initViews();
        initObjects();
    }

    private void initViews() {

        // Kept for the alert shown from the network failure callback.
        context = this;

        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_select_course));
        ibToolbarBack.setVisibility(View.VISIBLE);

        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        // Shown until the first notifyDataSetChanged lets the adapter observer hide or replace it.
        tvEmptyMsg.setText(ca.getResourceString(R.string.data_is_loading));

        flFilterView.setVisibility(View.GONE);

        setupKeyboardHideListener(llParent);

        // Done starts disabled and gray until a row is selected.
        toggleViewsEnable(false);

        llEmptyView.setBackgroundColor(ca.getResourceColor(R.color.white));

        apiService = new StemCompRoot().getService(this, ApiURLs.Companion.getBaseUrl(false), ApiURLs.Companion.getIdenediAccessToken());

        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
    }

    private void initObjects() {

        // The adapter must exist before getTutorialsListData, because its callback fills the
        // adapter; the search watcher reads the adapter only when text changes.
        setupRefreshLayout();

        setupSearchView();

        setupAdapter();

        getTutorialsListData();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_select_home_page;
    }

    private void setupSearchView() {
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box has text.
                searchValue = s.toString();
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
                // The adapter also keeps the raw text, so a later setRefreshList applies the same
                // query again.
                adapter.setSearchValue(s.toString());
                adapter.getFilter().filter(searchValue);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After every edit, network requests tagged 230 are cancelled.
                NetworkManager.getInstance().cancelRequestByTag(230);
            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh runs only when the isNetworkConnected flag is set and no load-more is
            // running; otherwise the spinner is stopped right away.
            if (isNetworkConnected && !isLoadingMore) {
                getTutorialsListData();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupAdapter() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvSelectTopicsList.setLayoutManager(linearLayoutManager);
        adapter = new TutorialDataSelectionRecyclerAdapter();
        // Runs on every notifyDataSetChanged. The empty view is hidden unless the adapter has no
        // rows. With no rows and a query, it shows the no-results image and message and keeps
        // search visible. With no rows and no query, it shows no-data and hides search.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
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

        adapter.setAdapterListener((position, dataObject) -> {

            // Done follows the selection after every click, so deselecting the last row disables
            // it again.
            toggleViewsEnable(adapter.getSelectedIds() != null && adapter.getSelectedIds().size() != 0);

        });

        rvSelectTopicsList.setAdapter(adapter);

    }

    private void toggleViewsEnable(boolean isEnable) {
        // The button is reset to disabled gray first and turned green only when enabled.
        btnDone.setEnabled(false);
        btnDone.setBackgroundResource(R.drawable.button_primary_gray_background);
        if(isEnable) {
            btnDone.setEnabled(true);
            btnDone.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private void getTutorialsListData() {
        mSwipeRefreshLayout.setRefreshing(true);
        AddonModel intajyAddOn = AddonsManager.getInstance().getIntajyAddOn();
        Map<String, String> publicProperties = intajyAddOn.getPublicProperties();
        String domain = (String) publicProperties.get("domain");
        // Without a domain the spinner stops and nothing is requested, so the loading message
        // stays.
        if (domain != null) {
            Call<List<TutorialListDataObject>> call = apiService.getTutorials(domain);
            call.enqueue(new Callback<List<TutorialListDataObject>>() {
                @Override
                public void onResponse(Call<List<TutorialListDataObject>> call, Response<List<TutorialListDataObject>> response) {

                    // A null body leaves the current list and empty view as they are; the spinner
                    // stops either way.
                    if (response.body() != null) {
                        adapter.setRefreshList((ArrayList<TutorialListDataObject>) response.body());
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<List<TutorialListDataObject>> call, Throwable t) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                }
            });
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.ibClear, R.id.btnDone})
    protected void onClickListener(View view) {
        switch (view.getId()) {

            case R.id.ibClear:
                etSearch.setText("");
                break;
            case R.id.btnDone:
                // Done is enabled only while an id is selected; this uses the first matching row
                // in filtered order.
                addTutorialApi(adapter.getSelectedCustomTabData().get(0));
                break;
        }
    }

    private void addTutorialApi(TutorialListDataObject object) {
        showProgress();
        AddonModel intajyAddOn = AddonsManager.getInstance().getIntajyAddOn();
        String clientId = intajyAddOn.getInstanceId();
        if (!CommonObjects.testEmpty(clientId)) {
            String image = object.getImage();
            Map<String, String> publicProperties = intajyAddOn.getPublicProperties();
            String domain = (String) publicProperties.get("domain");
            // The item path is built from the id: id 12 gives "/pages/intajy/course/12".
            String itemId = "/pages/intajy/course/" + object.getid();
            String route = "Course";
            String linkTitle = object.getTitle();
            String description = object.getDescription();
            String imageUrl = image;
            if (!image.contains("http")) {
                imageUrl = "https:" + image;
            }
            // The callback hides progress. On error it shows the error and the screen stays open;
            // otherwise it returns the chosen object under KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA and
            // closes.
            ProductsManager.getInstance().createNewBlogLinkChannel(productObject.getTopicId(), itemId, route, linkTitle, description, imageUrl, (requestId, error, responseBean) -> {
                hideProgress();
                if (error != null) {
                    showError(error);
                } else {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, object);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            });

        } else {
            // With an empty client id nothing is sent; progress is hidden and the screen stays
            // open.
            hideProgress();
        }
    }


}

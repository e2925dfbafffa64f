/*
 * Shows a searchable, selectable list whose source depends on the tab type in the launching
 * intent, and returns the chosen items as the activity result. onCreate reads the selection data
 * and two flags, initViews sets the title for the type, and initObjects wires refresh, search and
 * the adapter before the first fetchDataFromServer. fetchDataFromServer picks one loader by type;
 * each loader builds CustomTabSelectionData items and hands them to the adapter, whose selection
 * state enables the Done button. Only type 0 pages through results with start and limit; the other
 * loaders replace the whole list in one step.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.app.Activity;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.addons.AddOnRepository;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinitionsBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.CategoryAndDefinationsDAO;
import com.belralor.lormetra.core.ion.responsebeans.esp.DefinitionData;
import com.belralor.lormetra.core.ion.responsebeans.esp.DefinitionsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.tilda.Result;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.tilda.TildaLoginResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.Objects;

public class CustomTabDataSelectionActivity extends BaseActivity {

    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(2131365303)
    LinearLayout llEmptyView;
    @BindView(2131362675)
    Button btnDone;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(2131363790)
    EditText etSearch;
    @BindView(R.id.rvSelectTopicsList)
    RecyclerView rvSelectTopicsList;
    @BindView(2131367426)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(2131367943)
    TextView tvEmptyDesc;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(2131364298)
    ImageButton ibClear;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(2131368182)
    TextView tvToolbarTitle;

    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    /**
     * Read from the intent and passed to the adapter; it also decides whether Done returns the
     * whole selected list or only its first item.
     */
    boolean isAllowMultipleSelection =false;
    private LinearLayoutManager linearLayoutManager;
    private CustomTabDataSelectionRecyclerAdapter adapter;
    /**
     * limit is the page size and start the offset for type 0 paging, so after two appended pages
     * start is 40. topicsOriginalCount holds the total the server reports and is used to stop
     * paging.
     */
    private int limit = 20, start = 0, topicsOriginalCount = 0;
    /**
     * Mirrors the search box text. It is sent with each type 0 request and picks the empty-state
     * message when the adapter is empty.
     */
    private String searchValue = "";
    /**
     * True while a page-append request is in flight. It makes the type 0 response append instead
     * of replace, and it blocks swipe refresh until setupLoadMore clears it again.
     */
    private boolean isLoadingMore;
    /**
     * Cleared once the last page has arrived, so further scrolling starts no request; a refresh
     * sets it true again.
     */
    private boolean shouldLoadMore;
    /**
     * The intent input. Its type selects the title, the loader and the Done behaviour, and its
     * selected id string seeds the preselection.
     */
    private CustomTabSelectionData customTabSelectionData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // The extra is required: initViews and setupAdapter read it without a null check.
        customTabSelectionData = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA);
        // When true, type 0 items use the topic slug as their id instead of the topic id.
        isAddSlug = getIntent().getBooleanExtra("isAddSlug",false);
        isAllowMultipleSelection = getIntent().getBooleanExtra("isAllowMultipleSelection",false);
        // initViews runs first so the title and the disabled Done button are in place before
        // initObjects starts the first fetch.
        initViews();
        initObjects();
    }

    /**
     * Read in onCreate before any topic response arrives, so the first list already uses the
     * chosen id form.
     */
    private boolean isAddSlug = false;
    @Override
    public int layoutId() {
        return R.layout.activity_select_home_page;
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        // Default title, used for type 0 and for any type not matched below; type 3 and type 99
        // share one title.
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_select_topic));
        if(customTabSelectionData.getCustomTabType() == 1){
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_requests_select_request));
        }else if (customTabSelectionData.getCustomTabType() == 2){
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_select_dashboard));
        }else if (customTabSelectionData.getCustomTabType() == 3){
            tvToolbarTitle.setText(ca.getResourceString(R.string.select_product));
        }else if (customTabSelectionData.getCustomTabType() == 100){
            tvToolbarTitle.setText(ca.getResourceString(R.string.select_requests));
        }
        else if (customTabSelectionData.getCustomTabType()== 8){
            tvToolbarTitle.setText(ca.getResourceString(R.string.projects));
            // Type 8 relabels Done as next; onClickListener compares this label to decide whether
            // to run the page step or finish.
            btnDone.setText(ca.getResourceString(R.string.next));
        }
        else if(customTabSelectionData.getCustomTabType() == 99){
            tvToolbarTitle.setText(ca.getResourceString(R.string.select_product));
        }

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_are_loading_default));
        flFilterView.setVisibility(View.GONE);

        setupKeyboardHideListener(llParent);
        // Done starts disabled and gray; the adapter listener enables it once something is
        // selected.
        toggleViewsEnable(false);
        llEmptyView.setBackgroundColor(ca.getResourceColor(R.color.white));
    }

    private void initObjects(){
        setupRefreshLayout();
        setupSearchView();
        setupAdapter();
        fetchDataFromServer(true);
    }

    private void setupSearchView() {
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering is local: the adapter filters the items already loaded and no request
                // is sent here. searchValue is still updated so the next type 0 fetch and the
                // empty-state text use it.
                searchValue = charSequence.toString();
                // The clear button is shown only while the box holds text.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }

                adapter.setSearchValue(charSequence.toString());
                adapter.getFilter().filter(searchValue);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit cancels any pending request under tag 230.
                NetworkManager.getInstance().cancelRequestByTag(230);
            }
        });
    }

    private void setupRefreshLayout(){
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh runs only when online and no page append is in flight. Otherwise the
            // spinner is stopped at once, because nothing else would reset it.
            if (isNetworkConnected && !isLoadingMore) {
                fetchDataFromServer(true);
            }else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Called after each type 0 response. Resetting isLoadingMore here is how the append flag
     * clears after a page arrives, before a new scroll listener is added.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvSelectTopicsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {


            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // All four checks must pass. The offset moves before the request, so with limit 20
                // a first append moves start from 0 to 20 and asks for items 20 to 39.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    start = start + limit;
                    fetchDataFromServer(false);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // Returning the default type means no footer row; progress for appends shows
                // through pbLoadMore instead.
                return defaultNoFooterViewType;
            }
        });
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvSelectTopicsList.setLayoutManager(linearLayoutManager);
        adapter = new CustomTabDataSelectionRecyclerAdapter();
        // The stored ids are comma separated, and the regex also trims spaces around each comma,
        // so "12 , 7,3" becomes 12, 7 and 3. The LinkedList copy gives a resizable list, unlike
        // the fixed-size view from Arrays.asList.
        if (!CommonObjects.testEmpty(customTabSelectionData.getSelectedId())){
            String ids = customTabSelectionData.getSelectedId();
            String[] splitStr = ids.split("\\s*,\\s*");
            LinkedList<String> listString = new LinkedList<String>(Arrays.asList(splitStr));
            adapter.setSelectedIds(listString);
        }
        adapter.setAllowMultipleSelection(isAllowMultipleSelection);
        // onChanged hides the empty view first and shows it again only when the adapter has no
        // items. With a search term it shows the no-result message and keeps the search box;
        // without one it shows no-data and hides the search view.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    if(!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                        else {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                        searchView.setVisibility(View.GONE);
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setAdapterListener((position, views) -> {
            // The enabled state is recomputed from the whole selection on every item event, so
            // clearing the last selection disables Done again.
            toggleViewsEnable(adapter.getSelectedIds()!=null && adapter.getSelectedIds().size()!=0);
        });
        rvSelectTopicsList.setAdapter(adapter);
    }

    /**
     * Always resets to disabled gray first and then enables the green style only for a non-empty
     * selection, so repeated calls cannot leave a stale state.
     */
    private void toggleViewsEnable(boolean isSelected){
        btnDone.setEnabled(false);
        btnDone.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (isSelected){
            btnDone.setEnabled(true);
            btnDone.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    // Loads the selectable items for the current custom tab type
    private void fetchDataFromServer(boolean isRefresh){
        // Only type 0 gets isRefresh; every other loader replaces the whole list. A type with no
        // case here, such as 3, starts no request and leaves the list as it is.
        switch (customTabSelectionData.getCustomTabType()){
            case 1:
                callGetEspDefinitions();
                break;

            case 2:
                loadDashboardsList();
                break;
            case 8:
                callGetTildaData();
                break;
            case 99:
                loadLeadLineProductList();
                break;
            case 100:
                callGetEspCategories();
                break;
            case 0:
                callGetTopicsByAccessListToPickHomeTopic(isRefresh);
                break;
        }
    }

    /**
     * Three modes. A refresh shows the swipe spinner and resets the offset and paging flag. An
     * append shows the footer spinner and keeps the offset already advanced by onLoadMore. Any
     * other call shows full-screen progress and starts from 0.
     */
    private void callGetTopicsByAccessListToPickHomeTopic(boolean isRefresh) {
        if (isRefresh) {
            shouldLoadMore = true;
            start = 0;
            mSwipeRefreshLayout.setRefreshing(true);
        } else if (isLoadingMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
        } else {
            showProgress();
            shouldLoadMore = true;
            start = 0;
        }
        String accessListIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();

        MutableLiveData<TechnadoptTopicsResponseBean> topicsResponseBeanLiveData = new MutableLiveData<>();
        // The callback only ends progress and handles errors; the data itself arrives through the
        // LiveData observed below. If an append fails, start moves back by limit, from 20 to 0 for
        // example, so a retry asks for the same page.
        AddonsManager.getInstance().getTopicsByAccessList(
                ProductsManager.getInstance().getTokenBean().getAccessToken(),
                RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn().getBaseUrl(),
                accessListIds, searchValue, start, limit,
                topicsResponseBeanLiveData, (responseCode, error, bean) -> {
                    hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (error != null) {
                        if (isLoadingMore) {
                            isLoadingMore = false;
                            start = start - limit;
                        }
                        showError(error);
                    }
                });
        // A fresh LiveData is created for each call, so this observer only sees this request's
        // result.
        topicsResponseBeanLiveData.observe(this, responseBean -> {
            if (responseBean != null) {
                if (responseBean.getPaging() != null && responseBean.getPaging().size() > 0) {
                    // The total count is taken from the first paging entry only; if there is no
                    // paging entry, the previous total is kept.
                    topicsOriginalCount = responseBean.getPaging().get(0).getOriginalCount();
                }
                ArrayList<CustomTabSelectionData> list = new ArrayList<>();
                if (responseBean.getAllTopicsList() != null) {
                    for (TechnadoptTopicModel topicModel : responseBean.getAllTopicsList()) {
                        // Both branches create type 0 items. With isAddSlug the slug becomes the
                        // id; otherwise the topic id is the id and the slug is stored separately,
                        // so Done can still return it.
                        if(isAddSlug){
                            CustomTabSelectionData  customTabSelectionData = new CustomTabSelectionData(topicModel.getTopicName(), topicModel.getSlug(), 0);
                            list.add(customTabSelectionData);
                        }else {
                            CustomTabSelectionData customTabSelectionData = new CustomTabSelectionData(topicModel.getTopicName(), topicModel.getTopicId(), 0);
                            customTabSelectionData.setSlug(topicModel.getSlug());
                            list.add(customTabSelectionData);
                        }
                    }
                }
                if (isLoadingMore) {
                    adapter.loadMoreList(list);
                } else {
                    adapter.setRefreshList(list);
                }
                // Paging stops when the adapter holds fewer than one page or exactly the server
                // total. With limit 20 and a total of 45, it continues at 20 and 40 and stops at
                // 45; a first load of 12 stops at once.
                if (adapter.getItemCount() < limit || adapter.getItemCount() == topicsOriginalCount) {
                    shouldLoadMore = false;
                }
                setupLoadMore();
            }
        });
    }

    /**
     * Second step for type 8. It sends the first selected project id as an int, and the id parses
     * because project items were built with String.valueOf. Without the addon or either key
     * property it returns and sends no request.
     */
    private void callGetTildaPageListData(){
       if ( adapter.getSelectedIds().size()>0 && adapter.getSelectedIds().get(0)!=null){
           AddonModel addonModel = RequestsManager.getInstance().getTildaAddOn();

           if (addonModel!=null){
               if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_SECRET_KEY) && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_PUBLIC_KEY)) {
                   MutableLiveData<TildaLoginResponseBean> tildaLoginResponseBeanLiveData = new MutableLiveData<>();
                   mSwipeRefreshLayout.setRefreshing(true);
                   AddonsManager.getInstance().loginWithTilda(
                           addonModel.getPublicProperties().get(IdenediEnums.KEY_PUBLIC_KEY),
                           addonModel.getPublicProperties().get(IdenediEnums.KEY_SECRET_KEY),
                           Integer.parseInt(adapter.getSelectedIds().get(0)),
                           tildaLoginResponseBeanLiveData,
                           (responseCode, error, bean) -> {
                               hideProgress();
                               mSwipeRefreshLayout.setRefreshing(false);
                               if (error != null) {
                                   showError(error);
                               }
                           });
                   tildaLoginResponseBeanLiveData.observe(this, tildaLoginResponseBean -> {
                       // A status of FOUND, in any case, replaces the project list with the page
                       // list as type 8 items. Any other status shows the invalid-keys dialog and
                       // keeps the current list.
                       if (tildaLoginResponseBean.getStatus().equalsIgnoreCase("FOUND")){
                           ArrayList<CustomTabSelectionData> list = new ArrayList<>();
                           for (Result pageId:tildaLoginResponseBean.getResult()) {
                               list.add(new CustomTabSelectionData(Objects.requireNonNull(pageId.getTitle()),String.valueOf(pageId.getid()), 8));
                           }
                           adapter.setRefreshList(list);
                       }
                       else {
                           com.belralor.lormetra.core.ion.Error error = new com.belralor.lormetra.core.ion.Error();
                           error.setErrorType(ErrorType.DIALOG);
                           error.setErrorMessage(ca.getResourceString(R.string.error_message_invalid_keys));
                           ca.showError(error);
                       }

                   });
               }
           }
       }
    }

    /**
     * Same login request as the page step, but with -1 in place of a selected project id. Its
     * results fill the first, project-level list, and the same FOUND check decides between filling
     * the list and the invalid-keys dialog.
     */
    private void callGetTildaData(){
        AddonModel addonModel = RequestsManager.getInstance().getTildaAddOn();

        if (addonModel!=null){
            if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_SECRET_KEY) && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_PUBLIC_KEY)) {
                MutableLiveData<TildaLoginResponseBean> tildaLoginResponseBeanLiveData = new MutableLiveData<>();
                mSwipeRefreshLayout.setRefreshing(true);
                AddonsManager.getInstance().loginWithTilda(
                        addonModel.getPublicProperties().get(IdenediEnums.KEY_PUBLIC_KEY),
                        addonModel.getPublicProperties().get(IdenediEnums.KEY_SECRET_KEY),
                        -1,
                        tildaLoginResponseBeanLiveData,
                        (responseCode, error, bean) -> {
                            hideProgress();
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (error != null) {
                                showError(error);
                            }
                        });
                tildaLoginResponseBeanLiveData.observe(this, tildaLoginResponseBean -> {
                    if (tildaLoginResponseBean.getStatus().equalsIgnoreCase("FOUND")){
                        ArrayList<CustomTabSelectionData> list = new ArrayList<>();
                        for (Result project:tildaLoginResponseBean.getResult()) {
                            list.add(new CustomTabSelectionData(Objects.requireNonNull(project.getTitle()),String.valueOf(project.getid()), 8));
                        }
                        adapter.setRefreshList(list);
                    }
                    else {
                        com.belralor.lormetra.core.ion.Error error = new com.belralor.lormetra.core.ion.Error();
                        error.setErrorType(ErrorType.DIALOG);
                        error.setErrorMessage(ca.getResourceString(R.string.error_message_invalid_keys));
                        ca.showError(error);

                    }

                });
            }
        }
    }

    /**
     * Uses the addon's base URL and the application-level token; requireNonNull throws if no token
     * is stored. The swipe spinner stands in for progress until the callback ends it.
     */
    private void callGetEspDefinitions() {
        AddonModel AddonModel = RequestsManager.getInstance().getESPAddOn();
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<DefinitionsResponseBean> definitionsResponseLiveData = new MutableLiveData<>();
        AddonsManager.getInstance().getEspDefinitions(
                AddonModel.getBaseUrl(),
                Objects.requireNonNull(AndroidApplication.Companion.getEspAddonToken()),
                definitionsResponseLiveData,
                (responseCode, error, bean) -> {
                    hideProgress();
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (error != null) {
                        showError(error);
                    }
                });
        definitionsResponseLiveData.observe(this, definitionsResponseBean -> {
            ArrayList<CustomTabSelectionData> list = new ArrayList<>();
            if (definitionsResponseBean != null) {
                definitionsResponseBean.getDefinitionsList();

                for (DefinitionData definition : definitionsResponseBean.getDefinitionsList()) {
                    // An entry is listed only if it is active and has a published version above 0,
                    // so drafts that were never published are left out. A null response gives an
                    // empty list and the empty state.
                    if (definition.isActive() && definition.getPublishedVersion()>0) {
                        list.add(new CustomTabSelectionData(Objects.requireNonNull(definition.getName()), String.valueOf(definition.getId()), 1));
                    }
                }
            }
            adapter.setRefreshList(list);

        });
    }

    /**
     * Flattens the definitions of every category into one list and keeps only the active ones,
     * with no published-version check. It uses the addon's own access token. A null response or
     * null category list leaves the adapter unchanged.
     */
    private void callGetEspCategories(){
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<AllDefinationsResponseBean> definitionsResponseLiveData = new MutableLiveData<>();
        AddonModel addonModel = RequestsManager.getInstance().getESPAddOn();
        AddonsManager.getInstance().getAllCategories(addonModel.getBaseUrl(),
                addonModel.getAccessToken(), definitionsResponseLiveData, (responseCode, error, bean) -> {
                    hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (error != null) {
                        showError(error);
                    }
                });
        definitionsResponseLiveData.observe(this, allDefinationsResponseBean -> {
            if(allDefinationsResponseBean!=null){
                AllDefinationsResponseBean responseBean = allDefinationsResponseBean;
                ArrayList<AllDefinitionsBean> beanList = responseBean.getAllDefinitionsBeans();

                if(beanList!=null){
                    ArrayList<CategoryAndDefinationsDAO> allDefinationsList = new ArrayList<>();
                    for (AllDefinitionsBean allDefinationsModel: beanList) {
                        allDefinationsList.addAll(allDefinationsModel.getDefinitions());
                    }

                    ArrayList<CustomTabSelectionData> list = new ArrayList<>();
                    for (CategoryAndDefinationsDAO definition : allDefinationsList) {
                        if (definition.isActive() ) {
                            list.add(new CustomTabSelectionData(Objects.requireNonNull(definition.getName()), String.valueOf(definition.getId()), 1));
                        }
                    }
                    adapter.setRefreshList(list);
                }
            }
        });
    }

    private void loadLeadLineProductList(){
        mSwipeRefreshLayout.setRefreshing(true);
        AddOnRepository addOnRepository = new AddOnRepository();
        AddonModel leadLineAddOn = RequestsManager.getInstance().getLeadLineAddOn();
        // Requires the customHeader public property; requireNonNull throws when it is missing.
        LiveData<JsonElement> productListLiveData = addOnRepository.getLeadLineProductList(
                Objects.requireNonNull(leadLineAddOn.getPublicProperties().get("customHeader")),
                leadLineAddOn.getBaseUrl());
        productListLiveData.observe(this, productsResponse -> {
            // Each array element must be an object with productName and productId strings. A null
            // or non-array response shows the server-failure dialog instead.
            if (productsResponse!=null && productsResponse.isJsonArray())
            {
                JsonArray jsonArray = productsResponse.getAsJsonArray();
                ArrayList<CustomTabSelectionData> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++){
                    JsonObject dObjData = jsonArray.get(i).getAsJsonObject();
                    list.add(new CustomTabSelectionData(dObjData.get("productName").getAsString(),dObjData.get("productId").getAsString(),2));
                }
                // The sort uses plain String order, so it is case-sensitive: Zeta comes before
                // alpha.
                Collections.sort(list, Comparator.comparing(CustomTabSelectionData::getDisplayName));
                adapter.setRefreshList(list);
            }else {
              showError(new com.belralor.lormetra.core.ion.Error(ErrorType.DIALOG,ca.getResourceString(R.string.error_message_failure_server)));
            }
            // No separate completion callback exists for this request, so the observer stops the
            // spinner on both paths.
            mSwipeRefreshLayout.setRefreshing(false);
        });

    }

    /**
     * Sends no request: boards and reports come from the addon's saved public properties. Boards
     * are listed first by display name, then reports by name, all as type 2 items; a null list is
     * skipped.
     */
    private void loadDashboardsList(){
        AddonModel PowerBiAddOn = GroupsManager.getInstance().getPowerBiAddOn();
        ArrayList<PowerBiBoardsData> boardsList = PowerBiAddOn.getSelectedPowerBiBoardsDataListFromPublicProperties();
        ArrayList<PowerBiBoardsData> reportsList = PowerBiAddOn.getSelectedPowerBiReportsDataListFromPublicProperties();

        ArrayList<CustomTabSelectionData> list = new ArrayList<>();
        if (boardsList!=null){
            for (PowerBiBoardsData item: boardsList) {
                list.add(new CustomTabSelectionData(item.getDisplayName(),item.getId(),2));
            }
        }

        if (reportsList!=null){
            for (PowerBiBoardsData item: reportsList) {
                list.add(new CustomTabSelectionData(item.getName(),item.getId(),2));
            }
        }
      adapter.setRefreshList(list);
    }

    /**
     * The clear button empties the box, which through the text watcher also clears searchValue and
     * the filter, and then refetches from the start.
     */
    @OnClick({2131364298,2131362675})
    protected void onClickListener(View view){
        switch (view.getId()){
            case R.id.ibClear:
                etSearch.setText("");
                fetchDataFromServer(true);
                break;

            case R.id.btnDone:
                // Tilda: after choosing a project, load its pages before finishing
                if (btnDone.getText().toString().equalsIgnoreCase(ca.getResourceString(R.string.next)) && customTabSelectionData.getCustomTabType() == 8){
                    // The label changes right after the request starts, so the next press of Done
                    // returns a result and does not repeat this step.
                    callGetTildaPageListData();
                    tvToolbarTitle.setText(ca.getResourceString(R.string.hint_select_page));
                    btnDone.setText(ca.getResourceString(R.string.done));
                }
                else {
                    Intent intent = new Intent();
                    // Multiple selection returns the whole selected list. Single selection returns
                    // only the first item, plus its slug for type 0. With nothing selected the
                    // intent has no extra but still finishes with RESULT_OK.
                    if (isAllowMultipleSelection) {
                        ArrayList<CustomTabSelectionData> list = adapter.getSelectedCustomTabData();
                        intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, list);
                    } else {
                        ArrayList<CustomTabSelectionData> list = adapter.getSelectedCustomTabData();
                        if (list.size() > 0) {
                            intent.putExtra(IdenediEnums.KEY_EXTRA_CUSTOM_TAB_SELECTION_DATA, list.get(0));
                            if (customTabSelectionData.getCustomTabType() == 0) {
                                intent.putExtra(IdenediEnums.KEY_PRODUCT_SLUG, list.get(0).getSlug());
                            }
                        }
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;

        }
    }

}

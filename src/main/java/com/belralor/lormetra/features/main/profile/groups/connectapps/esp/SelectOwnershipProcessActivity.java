/*
 * Lets the user pick a service definition, then one of that definition's form fields, and saves
 * the pair as the add-on's claim-ownership settings. It runs in one of two modes, chosen by an
 * intent boolean. Process mode lists definitions fetched with the add-on's base URL and token. Its
 * Done button fetches the chosen definition's details and starts a second copy of this activity in
 * topic-field mode. That copy lists the definition's filtered form fields, posts the add-on data
 * and waits for the app-config refresh before finishing with RESULT_OK. onActivityResult then
 * passes RESULT_OK back so both screens close.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.esp;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinitionsBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.CategoryAndDefinationsDAO;
import com.belralor.lormetra.core.ion.responsebeans.esp.DynamicResponseDAO;
import com.belralor.lormetra.core.ion.responsebeans.esp.FormFieldsData;
import com.belralor.lormetra.core.ion.responsebeans.esp.FormFieldsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddOnsAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectOwnershipProcessActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.btnDone)
    Button btnDone;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvSelectTopicsList)
    RecyclerView rvSelectTopicsList;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.belralor.lormetra.R.id.ibClear)
    ImageButton ibClear;

    /**
     * Add-on being configured, read from the intent as a Parcelable; its token is replaced in
     * onCreate, it is forwarded to the topic-field screen, and onActivityResult may swap it for
     * the copy held by RequestsManager.
     */
    private AddonModel addonModel;

    private LinearLayoutManager linearLayoutManager;

    private SelectProcessRecyclerAdapter selectProcessAdapter;
    private SelectFieldsRecyclerAdapter selectFieldsRecyclerAdapter;
    /**
     * Last text typed in the search box; both empty-state observers read it to choose between the
     * no-result and no-data messages.
     */
    private String searchValue = "";
    /**
     * True in process mode; onCreate clears it when the intent asks for topic-field mode, and
     * refresh and Done branch on it.
     */
    private boolean isCameToSelectProcess;

    /**
     * Set from the intent extra; when true the screen lists form fields instead of definitions.
     */
    private boolean isCameToSelectTopicFields;

    private boolean isCameToSelectTopic;

    @Override
    public int layoutId() {
        return R.layout.activity_select_ownership_process;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);

        // Process mode is the default and is switched off below only if the topic-field flag is
        // set.
        isCameToSelectProcess = true;
        // The intent must carry the add-on model, because the next line calls a method on it.
        addonModel = getIntent().getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT);

        // The app-wide ESP token replaces whatever token arrived inside the parceled model.
        addonModel.setAccessToken(AndroidApplication.Companion.getEspAddonToken());

        isCameToSelectTopicFields = getIntent()
                .getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_SELECT_TOPIC_FIELDS, false);
        // Token fallback chain: if the app-wide token is empty, use RequestsManager's token, and
        // if that is empty too, use the ESP token from remote config settings.
        if (CommonObjects.testEmpty(addonModel.getAccessToken())) {

            String accessToken = RequestsManager.getInstance().getAccessToken();
            if (CommonObjects.testEmpty(accessToken)) {
                accessToken = RemoteConfigManager.getInstance().getEspSettings().getEspAccessToken();
            }

            addonModel.setAccessToken(accessToken);
        }

        if (isCameToSelectTopicFields) {
            isCameToSelectProcess = false;
        }

        // Init Views
        initViews();

        // Init Objects
        initObjects();
    }

    // Initialize the Views
    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Search stays hidden until the process-list observer sees at least one item.
        searchView.setVisibility(View.GONE);

        flFilterView.setVisibility(View.GONE);

        setupKeyboardHideListener(llParent);

        // Done starts disabled; it is enabled only once an adapter reports a selection.
        toggleViewsEnable(false);
        // Topic-field mode is the last step, so its button reads Done; process mode opens another
        // screen, so it reads Next.
        String title = ca.getResourceString(R.string.title_select_ownership_process);
        if (isCameToSelectTopicFields) {
            title = ca.getResourceString(R.string.title_select_topic_field);
            btnDone.setText(ca.getResourceString(R.string.btn_done));
        } else {
            btnDone.setText(ca.getResourceString(R.string.btn_next));
        }
        tvToolbarTitle.setText(title);

        // Literal label inserted into the loading banner, for example giving the text for loading
        // Services in process mode; the observers replace this text once a list comes back empty.
        String title2 = "Services";
        if (isCameToSelectTopicFields) {
            title2 = "Topic Fields";
        }
        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_are_loading_dynamic),
                title2));
    }

    // Initialize the Objects
    private void initObjects() {
        setupRefreshLayout();
        setupSearchView();

        if (isCameToSelectTopicFields) {
            setupSelectTopicFieldViews();
        } else {
            setupSelectProcessViews();
        }
    }

    private void setupSearchView() {
        etSearch.setHint(R.string.search);

        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // While offline, typing changes nothing: the clear button and the list filter keep
                // their previous state.
                if (!isNetworkConnected) return;
                if (CommonObjects.testEmpty(s.toString())) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
                // searchValue is stored before filtering so that the empty-state observer, which
                // reads it on the next data change, sees the current query.
                searchValue = s.toString();

                selectProcessAdapter.setSearchValue(searchValue);
                selectProcessAdapter.getFilter().filter(searchValue);
            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        // Pull-to-refresh re-runs the fetch for the current mode; when offline it stops the
        // spinner at once, since no fetch callback would clear it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected) {
                if (isCameToSelectProcess) {
                    callGetESPServices();
                } else if (isCameToSelectTopicFields) {
                    callGetFormFields();
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Always resets Done to disabled gray first, then re-enables it with the green background only
     * when enabled is true, so a false argument always disables it.
     */
    private void toggleViewsEnable(boolean enabled) {
        btnDone.setEnabled(false);
        btnDone.setBackgroundResource(R.drawable.button_primary_gray_background);

        if (enabled) {
            btnDone.setEnabled(true);
            btnDone.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * The adapter is built before the fetch because the fetch's LiveData observer writes its list
     * into this adapter field.
     */
    private void setupSelectTopicFieldViews() {
        setupSelectFormFieldsAdapter();
        callGetFormFields();
    }

    private void setupSelectProcessViews() {
        setupSelectProcessAdapter();
        callGetESPServices();
    }

    private void setupSelectProcessAdapter() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvSelectTopicsList.setLayoutManager(linearLayoutManager);
        selectProcessAdapter = new SelectProcessRecyclerAdapter();

        // Marks the process saved earlier in the claim-ownership data, so editing starts with the
        // existing choice selected.
        if (addonModel.getEspClaimOwnerShipData() != null) {
            selectProcessAdapter.setSelectedProcessId(addonModel.getEspClaimOwnerShipData().getId());
        }

        // Empty List
        selectProcessAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Runs on every full data change: hides the empty view, then, for zero items, shows
            // the search-empty icon and no-result text if a query is active (search box stays so
            // it can be changed), otherwise the no-data state with the search box hidden.
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (selectProcessAdapter.getItemCount() == 0) {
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
                        // Hide Search View when 0 item in the List
                        searchView.setVisibility(View.GONE);
                    }
                    llEmptyView.setVisibility(View.VISIBLE);

                } else {
                    // Show Search View when the List has items
                    searchView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each tap re-checks the adapter's selection, so deselecting the item disables Done again.
        selectProcessAdapter.setAdapterListener((position, process) ->
                toggleViewsEnable(selectProcessAdapter.getSelectedProcess() != null));
        rvSelectTopicsList.setAdapter(selectProcessAdapter);
    }

    private void setupSelectFormFieldsAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvSelectTopicsList.setLayoutManager(linearLayoutManager);
        selectFieldsRecyclerAdapter = new SelectFieldsRecyclerAdapter();

        // Preselects the field key from the saved claim-ownership data, read through getFiledId as
        // named.
        if (addonModel.getEspClaimOwnerShipData() != null) {
            selectFieldsRecyclerAdapter.setSelectedFieldKey(addonModel.getEspClaimOwnerShipData()
                    .getFiledId());
        }

        // Same empty-state logic as the process list, but there is no branch that shows the search
        // view, so in this mode it keeps the visibility set in initViews.
        selectFieldsRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                llEmptyView.setVisibility(View.GONE);

                if (selectFieldsRecyclerAdapter.getItemCount() == 0) {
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
                        // Hide Search View when 0 item in the List
                        searchView.setVisibility(View.GONE);
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Done follows the field selection, enabling only while a field is selected.
        selectFieldsRecyclerAdapter.setAdapterListener((position, formFieldsData) -> {
            toggleViewsEnable(selectFieldsRecyclerAdapter.getSelectedField() != null);

        });
        rvSelectTopicsList.setAdapter(selectFieldsRecyclerAdapter);
    }


    private void startProcessToFetchTokenFromRefreshTokenAndUpdateAddOn() {
        showProgress();
        String userId = "";
        String espTokenId = "";
        MutableLiveData<AddOnsAccessTokenResponseBean> accessTokenData = new MutableLiveData<>();

        if (addonModel.getConfiguration() != null
                && addonModel.getConfiguration().containsKey(IdenediEnums.KEY_USER_ID)
                && addonModel.getConfiguration().containsKey(IdenediEnums.KEY_ESP_TOKEN_ID)) {
            userId = addonModel.getConfiguration().get(IdenediEnums.KEY_USER_ID);
            espTokenId = addonModel.getConfiguration().get(IdenediEnums.KEY_ESP_TOKEN_ID);
        }

        final String finalUserId = userId;
        final String finalEspTokenId = espTokenId;
        AddonsManager.getInstance().loginWithESP(addonModel.getBaseUrl(),
                finalUserId,
                "",
                addonModel.getRefreshToken(),
                finalEspTokenId, accessTokenData, (responseCode, error, response) -> {
                    if (error != null) {
                        hideProgress();
                        showError(error);
                    }
                });

        accessTokenData.observe(SelectOwnershipProcessActivity.this,
                addOnsAccessTokenResponseBean -> {
                    if (addOnsAccessTokenResponseBean != null) {

                        addonModel.setAccessToken(addOnsAccessTokenResponseBean.getAccessToken());
                        addonModel.setRefreshToken(addOnsAccessTokenResponseBean.getRefreshToken());

                        PostAddOnData postAddOnData = new PostAddOnData(addonModel.getBaseUrl(),
                                "",
                                "",
                                (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN),
                                "",
                                (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID));
                        postAddOnData.setUserId(finalUserId);
                        postAddOnData.setEspTokenId(finalEspTokenId);

                        postAddOnData.setClaimOwnershipData(addonModel.getEspClaimOwnerShipData());

                        // Organization Name Key
                        if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
                            postAddOnData.setOrganizationName((String) addonModel.getPublicProperties().get(IdenediEnums
                                    .KEY_ORGANIZATION_NAME));
                        }

                        AddonsManager.getInstance().postPutAddOns(
                                GroupsManager.getInstance().getLormetraGroupObject().Idenedi,
                                addonModel, postAddOnData,
                                (responseCode, error, response) -> {
                                    hideProgress();
                                    if (error != null) {
                                        showError(error);
                                    } else {
                                        setResult(RESULT_OK);
                                        callGetESPServices();

                                        // App Config has been Changed
                                        AddonsManager.getInstance().appConfigHasChanged(null);
                                    }
                                });
                    }
                });
    }

    /**
     * @Service GET -> Fetch all ESP service definitions using {@link AddonsManager}
     */
    private void callGetESPServices() {

        // Results arrive on two channels: the callback ends loading and shows errors, while the
        // LiveData carries the data; each call creates a fresh LiveData and registers its own
        // observer.
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<AllDefinationsResponseBean> liveData = new MutableLiveData<>();
        AddonsManager.getInstance().getAllCategories(addonModel.getBaseUrl(),
                addonModel.getAccessToken(), liveData,
                (responseCode, error, response) -> {
                    hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (error != null) {
                        showError(error);
                    }
                });

        // Null responses or a null definitions list leave the adapter untouched.
        liveData.observe(this, allDefinationsResponseBean -> {
            if (allDefinationsResponseBean != null && allDefinationsResponseBean.getAllDefinitionsBeans() != null) {
                ArrayList<CategoryAndDefinationsDAO> list = new ArrayList<>();

                // Flattens categories into one list in their order, so categories holding 2 and 3
                // definitions yield 5 rows.
                for (AllDefinitionsBean allDefinitionsBean :
                        allDefinationsResponseBean.getAllDefinitionsBeans()) {
                    list.addAll(allDefinitionsBean.getDefinitions());
                }

                selectProcessAdapter.setRefreshList(list);
                // After a refresh, Done is re-enabled if the adapter still reports a selection,
                // such as the preselected saved process.
                if (selectProcessAdapter.getSelectedProcess() != null) {
                    toggleViewsEnable(true);
                }
            }
        });
    }

    /**
     * @Service GET -> Fetch FormFields details by definition id
     */
    private void callGetFormFields() {

        // The definition chosen on the first screen must be in the intent; its id selects which
        // form fields are fetched.
        DynamicResponseDAO espService = (DynamicResponseDAO) getIntent()
                .getSerializableExtra(IdenediEnums.KEY_EXTRA_SELECTED_CLAIM_PROCESS_OBJECT);

        mSwipeRefreshLayout.setRefreshing(true);

        MutableLiveData<FormFieldsResponseBean> liveData = new MutableLiveData<>();
        AddonsManager.getInstance().getFormFieldsByDefinitionId(addonModel.getBaseUrl(),
                addonModel.getAccessToken(), espService.getId(), liveData,
                (responseCode, error, response) -> {
                    hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (error != null) {
                        showError(error);
                    }
                });

        liveData.observe(this, formFieldsResponseBean -> {
            if (formFieldsResponseBean != null && formFieldsResponseBean.getFormFieldsList() != null) {
                ArrayList<FormFieldsData> list = new ArrayList<>();

                // Consider only field types 1, 2 and 3
                for (FormFieldsData formFieldsData :
                        formFieldsResponseBean.getFormFieldsList()) {

                    // Keeps only types 1, 2 and 3, then only keys starting with DT, and drops keys
                    // containing /Name or /Number.
                    if (formFieldsData.getType() == 1 ||
                            formFieldsData.getType() == 2 ||
                            formFieldsData.getType() == 3
                    ) {

                        // Show only if it is started with DT
                        if (!formFieldsData.getKey().startsWith("DT")) continue;

                        if (formFieldsData.getKey().contains("/Name") ||
                                formFieldsData.getKey().contains("/Number")
                        ) {
                            continue; // Need to Skip
                        } else {
                            String name = formFieldsData.getName();
                            // Keeps the text after the first >, so Section>Owner becomes Owner;
                            // with no > indexOf gives -1 and substring(0) keeps the whole name.
                            // The response object itself is renamed.
                            name = name.substring(name.indexOf(">") + 1);
                            formFieldsData.setName(name);
                            list.add(formFieldsData);
                        }
                    }
                }

                selectFieldsRecyclerAdapter.setRefreshList(list);
                // As in the process list, a selection that remains after loading enables Done.
                if (selectFieldsRecyclerAdapter.getSelectedField() != null) {
                    toggleViewsEnable(true);
                }
            }
        });
    }


    /**
     * @Service GET -> Fetch the Definition details by Id
     * @QueryParams Id -> int
     */
    private void callGetEspDefinitionById(int id) {
        // Fetches the full definition for the chosen process id and, on success, opens this
        // activity again in topic-field mode.
        showProgress();
        MutableLiveData<DynamicResponseDAO> liveData = new MutableLiveData<>();
        RequestsManager.getInstance().getApplicationOrDefinitionsDetailsApi(true, id,
                addonModel.getBaseUrl(), addonModel.getAccessToken(), liveData, (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);

                    }
                });

        liveData.observe(this, espService -> {
            if (espService != null) {
                String key = espService.getKey();
                AppLogger.INSTANCE.d("SERVER_KEY", key);
                // Reduces the key to its last path segment, so a/b/c becomes c; a key without a
                // slash is kept whole. This value is later appended to the claim-ownership link.
                if (key.contains("/")) {
                    key = key.substring(key.lastIndexOf("/") + 1);
                }
                AppLogger.INSTANCE.d("FINAL_KEY", key);

                // Forwards the add-on model with its current token, the definition, the key and
                // the topic-field flag; started for a result so the field screen's RESULT_OK can
                // close this screen too.
                Intent callingIntent = new Intent(getApplicationContext(), SelectOwnershipProcessActivity.class);
                callingIntent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);
                callingIntent.putExtra(IdenediEnums.KEY_EXTRA_SELECTED_CLAIM_PROCESS_OBJECT, espService);
                callingIntent.putExtra(IdenediEnums.KEY_EXTRA_CLAIM_OWNERSHIP_URL_KEY, key);
                callingIntent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_SELECT_TOPIC_FIELDS, true);
                startActivityForResult(callingIntent, IdenediEnums.REQ_SELECT_TOPIC_FIELD_ACTIVITY);
            }
        });
    }

    /**
     * @Service POST/PUT -> Adding/Updating the ADD ON Data to Database using {@link AddonsManager}
     * @QueryParams urlSuffix -> String appended to the claim ownership link
     */
    private void callAddUpdateAddOnApi(String urlSuffix) {
        // Builds the add-on payload from the model; domain and organization id are read from
        // public properties and cast to String.
        PostAddOnData postAddOnData = new PostAddOnData(addonModel.getBaseUrl(),
                addonModel.getAccessToken(),
                addonModel.getRefreshToken(),
                (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN),
                "",
                (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID));

        // Organization Name Key
        if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_NAME)) {
            postAddOnData.setOrganizationName((String) addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_NAME));
        }

        // Set active subGroups list
        postAddOnData.setSubgroupsAccessList(addonModel.getActualSubGroupsAccessList());

        // User id and ESP token id default to empty strings and are taken only when both keys are
        // present; if just one key exists, both stay empty.
        HashMap<String, String> configMap = addonModel.getConfiguration();
        String userId = "";
        String espTokenId = "";
        if (configMap != null
                && addonModel.getConfiguration().containsKey(IdenediEnums.KEY_USER_ID)
                && addonModel.getConfiguration().containsKey(IdenediEnums.KEY_ESP_TOKEN_ID)) {
            userId = addonModel.getConfiguration().get(IdenediEnums.KEY_USER_ID);
            espTokenId = addonModel.getConfiguration().get(IdenediEnums.KEY_ESP_TOKEN_ID);
        }
        postAddOnData.setUserId(userId);
        postAddOnData.setEspTokenId(espTokenId);
        // A non-empty suffix produces claim-ownership data, and an empty or null one sends null,
        // clearing it.
        if (!CommonObjects.testEmpty(urlSuffix)) {
            DynamicResponseDAO espService = (DynamicResponseDAO) getIntent()
                    .getSerializableExtra(IdenediEnums.KEY_EXTRA_SELECTED_CLAIM_PROCESS_OBJECT);

            // Link URL is the base URL with /webapi/ swapped for /application/link/ plus the
            // suffix, so a base ending in /webapi/ with suffix abc ends in /application/link/abc.
            // The selected field's key is read here; Done is enabled only while a field is
            // selected.
            String url = addonModel.getBaseUrl().replace("/webapi/", "/application/link/");
            url += urlSuffix;
            PostAddOnData.ClaimOwnershipData claimOwnershipData =
                    new PostAddOnData.ClaimOwnershipData(espService.getId(), espService.getName(),
                            url, selectFieldsRecyclerAdapter.getSelectedField().getKey());
            postAddOnData.setClaimOwnershipData(claimOwnershipData);
        } else {
            postAddOnData.setClaimOwnershipData(null);
        }

        showProgress();
        // After the save succeeds, a second call refreshes the app config; only if that also
        // succeeds does the screen set RESULT_OK and finish, otherwise it stays open.
        AddonsManager.getInstance().postPutAddOns(
                GroupsManager.getInstance().getLormetraGroupObject().Idenedi,
                addonModel, postAddOnData,
                (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    } else {

                        // App Config has been Changed
                        showProgress();
                        AddonsManager.getInstance().appConfigHasChanged((responseCode1, error1, response1) -> {
                            hideProgress();
                            if (error1 == null) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

                    }
                });
    }

    @OnClick({com.belralor.lormetra.R.id.ibClear, R.id.btnDone})
    protected void onClickListener(View v) {
        switch (v.getId()) {

            case com.belralor.lormetra.R.id.ibClear:
                // Clearing only when there is text avoids a needless text event; setting empty
                // text fires onTextChanged, which hides the clear button and resets the filter.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;

            case R.id.btnDone:
                // Process mode needs a selection before fetching its definition; topic-field mode
                // saves using the URL key passed in by the process screen.
                if (isCameToSelectProcess && selectProcessAdapter.getSelectedProcess() != null) {
                    callGetEspDefinitionById(selectProcessAdapter.getSelectedProcess().getId());
                } else if (isCameToSelectTopicFields) {
                    callAddUpdateAddOnApi(getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_CLAIM_OWNERSHIP_URL_KEY));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the topic-field screen reports success, this screen also returns RESULT_OK and
        // finishes, so the chain unwinds to the original caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_SELECT_TOPIC_FIELD_ACTIVITY) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == IdenediEnums.ADD_EDIT_ADD_ONS_REQUEST_CODE) {
                // A close-screen flag in the result finishes without setting a result; otherwise
                // the add-on is reloaded from RequestsManager, services are refetched when it is
                // non-null, and RESULT_OK is set either way.
                if (data != null &&
                        data.getBooleanExtra(IdenediEnums.KEY_EXTRA_CLOSE_SCREEN, false)) {
                    finish();
                } else {
                    addonModel = RequestsManager.getInstance().getESPAddOn();
                    if (addonModel != null) {
                        callGetESPServices();
                    }
                    setResult(RESULT_OK);
                }

            }
        }
    }
}

/*
 * Shows one smart contract template's header and a paged, filterable list of the contracts issued
 * from it within a group. onCreate takes the template and the group from the intent or the groups
 * manager, then builds the header, pull-to-refresh, filter chips and list, and loads the first
 * page. Every full reload goes through getRefreshMembersContracts, which clears the paging cursor
 * and the load-more flag before callGetMembersContractApi runs. The response either replaces or
 * extends the adapter's list. Results from the edit, issue, details and filter screens return
 * through onActivityResult, which patches or reloads the list and passes RESULT_OK on to the
 * caller.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersAdminsTabsActivity;
import com.belralor.lormetra.features.others.dynamicfilter.DynamicFilterActivity;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.FilterModel;
import com.belralor.lormetra.features.others.dynamicfilter.FilterSection;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmartContractTemplateActivity extends BaseActivity {

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvMainFields)
    TextView tvMainFields;
    @BindView(R.id.tvAdditionalFields)
    TextView tvAdditionalFields;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.btnEmptyAction)
    Button btnEmptyAction;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.llBottomButtons)
    LinearLayout llBottomButtons;
    @BindView(R.id.btnIssueContract)
    Button btnIssueContract;
    @BindView(R.id.searchAndFilterView)
    View searchAndFilterView;
    @BindView(R.id.ibFilter)
    ImageButton ibFilter;
    @BindView(R.id.ivFilterActiveIndicator)
    ImageView ivFilterActiveIndicator;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    private MembersSmartContractsRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private ContractTemplate contractTemplate;
    private Member groupObject;
    /**
     * Status filters chosen on the filter screen; null until that screen first returns a
     * selection. It is read by the request builder and by the chip row.
     */
    private ArrayList<FilterItem> selectedFilters;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    /**
     * Held so setupLoadMore can detach the previous scroll listener before it attaches a new one
     * after each refresh.
     */
    private EndlessRecyclerViewScrollListener loadMoreListener;
    private String searchValue;
    /**
     * isLoadMore marks the pending request as a next-page fetch, so its response is appended
     * instead of replacing the list. isCameForSubGroup comes from the intent and is forwarded to
     * IssueContractActivity.
     */
    boolean isLoadMore, isCameForSubGroup = false;
    /**
     * Page size sent to the server, and also the threshold that decides whether another page is
     * asked for.
     */
    int max = 30;
    /**
     * Paging cursor: the id of the last loaded contract, or empty to request the first page.
     */
    String after = "";

    @Override
    public int layoutId() {
        return R.layout.activity_smart_contract_template;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Starts from the groups manager's current group. A group passed in the intent replaces it
        // only when the subgroup flag is set and that extra is present.
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        // The header and the empty-state observer read this template without a null check, so the
        // intent must carry it.
        contractTemplate = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE);
        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        if (isCameForSubGroup && getIntent().hasExtra(IdenediEnums.KEY_GROUP_OBJECT)) {
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
        }
        // initViews runs first so the loading banner is in place before initObjects starts the
        // first request. The adapter observer later replaces that banner text.
        initViews();
        initObjects();
    }

    private void initViews() {

        // Kept hidden until the observer sees a non-empty list for an active template.
        llBottomButtons.setVisibility(View.GONE);

        // INVISIBLE rather than GONE, so the toolbar keeps its space on the right.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarRight.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_nav_more_gray));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> {
            onBackPressed();
        });
        setupKeyboardHideListener(llParent);
        String toolbarTitle = ca.getResourceString(R.string.title_smart_contract_template);
        tvToolbarTitle.setText(toolbarTitle);
        String issuedContractsLabel = ca.getResourceString(R.string.label_members_contracts);
        // The dynamic loading banner is filled with the contracts label and shown until the first
        // response arrives.
        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_are_loading_dynamic), issuedContractsLabel));
        // The search and filter row appears only after the observer sees at least one contract.
        searchAndFilterView.setVisibility(View.GONE);
    }

    private void initObjects() {
        setupContractTemplateHeaderView();
        setupRefreshLayout();
        setupSearchView();
        setupSelectedFiltersAdapter();
        setupAdapter();
        getRefreshMembersContracts();
    }

    private void setupContractTemplateHeaderView() {
        tvName.setText(contractTemplate.getName());
        tvStatus.setText(ca.getResourceString(contractTemplate.isActive() ? R.string.label_active : R.string.label_inactive));
        // The main fields are fixed: four labels joined by bare commas, whatever the template
        // holds.
        String defaultMainFields = String.format("%s,%s,%s,%s",
                ca.getResourceString(R.string.label_group_name),
                ca.getResourceString(R.string.label_group_id),
                ca.getResourceString(R.string.label_member_name),
                ca.getResourceString(R.string.label_member_id));
        tvMainFields.setText(defaultMainFields);
        String defaultAdditionalFields = ca.getResourceString(R.string.label_start_date);
        // An ownership template shows only the start date label, while any other template shows
        // start and end date labels, as in "Start date, End date".
        if (!contractTemplate.getInstanceId().equals(IdenediEnums.OWNERSHIP_CONTRACT_TEMPLATE_ID)) {
            defaultAdditionalFields = defaultAdditionalFields + ", " + ca.getResourceString(R.string.label_end_date);
        }
        // Custom field labels are appended only when the list is non-null and non-empty, so an
        // empty list adds no trailing comma.
        if (contractTemplate.getCustomFields() != null && contractTemplate.getCustomFields().size() > 0) {
            defaultAdditionalFields = defaultAdditionalFields + ", " + SmartContractsManager.getInstance().getCommaSeparatedLabelsFromCustomFields(contractTemplate.getCustomFields());
        }
        tvAdditionalFields.setText(defaultAdditionalFields);
    }

    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedFiltersChipsAdapter.setAdapterListener(new SelectedFiltersChipsAdapter.AdapterListener() {
            @Override
            public void onFilterItemRemove(FilterItem filterItem) {
                selectedFilters.remove(filterItem);
                getRefreshMembersContracts();
            }
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    private void checkAndUpdateFilterView() {
        // The chip row and the filter button are first reset to their default look. The net result
        // is an enabled, fully opaque, visible button with the gray icon.
        ivFilterActiveIndicator.setVisibility(View.GONE);
        rvSelectedFilters.setVisibility(View.GONE);

        ibFilter.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_filter_gray));
        ibFilter.setEnabled(false);
        ibFilter.setAlpha(0.2f);
        ibFilter.setVisibility(View.GONE);
        ibFilter.setEnabled(true);
        ibFilter.setAlpha(1f);
        ibFilter.setVisibility(View.VISIBLE);
        // With at least one filter selected, the icon turns green and the chips show the current
        // selection.
        if (selectedFilters != null && selectedFilters.size() > 0) {
            ibFilter.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_filter_green));
            rvSelectedFilters.setVisibility(View.VISIBLE);
            selectedFiltersChipsAdapter.setRefreshList(selectedFilters);
        }
    }

    private void getRefreshMembersContracts() {
        // Refreshing the filter view here makes chip changes visible before the request returns.
        checkAndUpdateFilterView();
        // Clearing the flag and the cursor makes the next response replace the list, starting
        // again from the first page.
        isLoadMore = false;
        after = "";
        callGetMembersContractApi();
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // When offline, no request is made and the spinner that the swipe started is stopped.
            if (isNetworkConnected) {
                getRefreshMembersContracts();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupLoadMore() {
        // The listener is rebuilt after every refresh, and removing the old one keeps two
        // listeners from firing for the same scroll.
        if (loadMoreListener != null) {
            rvList.removeOnScrollListener(loadMoreListener);
        }
        loadMoreListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // Returns the default value, so no footer row type is reported to the scroll
                // listener.
                return defaultNoFooterViewType;
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skipped while offline or while another page is already pending.
                if (isNetworkConnected && !isLoadMore) {
                    isLoadMore = true;
                    // A further page is requested only if the list holds at least max items. With
                    // max 30, a 30-item list sends the last contract's id as the cursor, while a
                    // 12-item list makes no request.
                    if (adapter.getItemCount() >= max) {
                        after = adapter.getLastContractId();
                        callGetMembersContractApi();
                    }
                }
            }
        };
        rvList.addOnScrollListener(loadMoreListener);
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new MembersSmartContractsRecyclerAdapter();
        // The observer runs on whole-data change notifications and switches between the empty
        // state and the list controls.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                // Empty list: the no-contracts banner is shown. For an active template the action
                // button is made visible; for an inactive one the description is replaced and the
                // button is not made visible here.
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state_contracts));
                    tvEmptyDesc.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_contracts));
                    tvEmptyDesc.setText(ca.getResourceString(R.string.banner_desc_no_contracts));
                    tvEmptyDesc.setTextColor(ca.getResourceColor(R.color.colorCoolGray));
                    if (contractTemplate.isActive()) {
                        btnEmptyAction.setVisibility(View.VISIBLE);
                    } else {
                        tvEmptyDesc.setText(ca.getResourceString(R.string.banner_desc_no_members_ares_assigned_contracts));
                    }
                    btnEmptyAction.setText(ca.getResourceString(R.string.btn_group_smart_contract_issue_contract));
                    // The empty-state button reuses the bottom issue button's click path, so both
                    // open the same options sheet.
                    btnEmptyAction.setOnClickListener(view -> {
                        btnIssueContract.performClick();
                    });
                    llBottomButtons.setVisibility(View.GONE);
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // Non-empty list: search and filters become visible, and the issue buttons
                    // appear only for an active template.
                    searchAndFilterView.setVisibility(View.VISIBLE);
                    if (contractTemplate.isActive()) {
                        llBottomButtons.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        adapter.setAdapterListener((position, contract) -> {
            // Opens contract details with cloning enabled. The details result is handled in
            // onActivityResult under the same request code.
            Intent intent = new Intent(getApplicationContext(), SmartContractDetailsActivity.class);
            intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_DATA, contract);
            intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CONTRACT_CLONE_ENABLE, true);
            // CONTRACT_DETAIL_ACTIVITY_REQUEST_CODE marks a return from contract details; see
            // onActivityResult.
            startActivityForResult(intent, IdenediEnums.CONTRACT_DETAIL_ACTIVITY_REQUEST_CODE);
        });
        rvList.setAdapter(adapter);
    }

    private void showOptionsSheet() {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> bottomSheetMenuItems = new ArrayList<>();
        AppManager.DynamicBottomSheetMenuItem selectMembers = new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_select_member), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "inviteMember");
        AppManager.DynamicBottomSheetMenuItem directShare = new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_direct_share), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "invite");
        AppManager.DynamicBottomSheetMenuItem edit = new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_edit), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "edit");
        // Menu entries are added only for an active template. An inactive template gets an empty
        // item list.
        if (contractTemplate.isActive()) {
            bottomSheetMenuItems.add(selectMembers);
            bottomSheetMenuItems.add(directShare);
        }
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, bottomSheetMenuItems, sheetMenuItem -> {
            Intent intent;
            // Dispatches on the tag given as each item's third constructor argument.
            switch (sheetMenuItem.getTag()) {
                case "invite":
                    // Direct share opens the issue screen with the template, the group and the
                    // subgroup flag.
                    intent = new Intent(getApplicationContext(), IssueContractActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                    intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    intent.putExtra("isCameForSubGroup", isCameForSubGroup);
                    startActivityForResult(intent, IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE);
                    break;
                case "inviteMember":
                    // Member selection passes only the template. It shares the issue request code,
                    // so either path ends in a list reload.
                    intent = new Intent(getApplicationContext(), GroupMembersAdminsTabsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                    startActivityForResult(intent, IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE);
                    break;

                case "edit":
                    // The edited template comes back under the updated-template key and is handled
                    // in onActivityResult.
                    intent = new Intent(getApplicationContext(), EditSmartContractTemplateActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                    startActivityForResult(intent, IdenediEnums.UPDATE_CONTRACT_TEMPLATE_REQUEST_CODE);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick({R.id.ibToolbarRight, R.id.btnIssueContract, R.id.ibFilter})
    protected void onClickListener(View view) {
        Intent intent;
        switch (view.getId()) {
            // The toolbar's right button and the bottom issue button open the same options sheet.
            case R.id.ibToolbarRight:
                showOptionsSheet();
                break;
            case R.id.btnIssueContract:
                showOptionsSheet();
                break;
            case R.id.ibFilter:
                // The filter screen is rebuilt on each tap with a single status section of five
                // entries.
                intent = new Intent(this, DynamicFilterActivity.class);
                ArrayList<FilterModel> filtersList = new ArrayList<>();
                FilterSection section3 = new FilterSection("SmartContracts", ca.getResourceString(R.string.label_filter_by_status));
                List<FilterItem> itemList3 = new ArrayList<>();
                itemList3.add(new FilterItem(section3.getId(), "Pending", ca.getResourceString(R.string.label_contract_status_pending)));
                itemList3.add(new FilterItem(section3.getId(), "Accepted", ca.getResourceString(R.string.label_contract_status_accepted)));
                itemList3.add(new FilterItem(section3.getId(), "Rejected", ca.getResourceString(R.string.label_contract_status_rejected)));
                itemList3.add(new FilterItem(section3.getId(), "Terminated", ca.getResourceString(R.string.label_contract_status_terminated)));
                itemList3.add(new FilterItem(section3.getId(), "Expired", ca.getResourceString(R.string.label_contract_status_expired)));
                filtersList.add(new FilterModel(section3, itemList3));
                // The current selection, which may be null, goes along with the section list. The
                // chosen list returns under the same selected-items key.
                intent.putExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST, selectedFilters);
                intent.putExtra(IdenediEnums.KEY_FILTERS_LIST, filtersList);
                startActivityForResult(intent, IdenediEnums.REQ_FILTER_ACTIVITY);
                break;
        }
    }

    //**************************************************************************************
    //******************************    API Calling Functions    ***************************
    //**************************************************************************************

    private void callGetMembersContractApi() {
        // The spinner is shown for both refresh and next-page requests, and it is cleared in the
        // callback.
        mSwipeRefreshLayout.setRefreshing(true);
        // Builds the id list sent to the server. A null selection sends an empty list, which means
        // no status filter.
        ArrayList<String> selectedFilterIds = new ArrayList<>();
        if (selectedFilters != null) {
            for (FilterItem item : selectedFilters) {
                selectedFilterIds.add(item.getId());
            }
        }
        // A new LiveData is made for each request. The callback below handles the spinner and
        // errors, while the contracts arrive through this LiveData.
        MutableLiveData<ContractsResponseBean> liveData = new MutableLiveData<>();
        SmartContractsManager.getInstance().getIssuedContractsFromServer(groupObject.Idenedi, contractTemplate.getInstanceId(), max, after, selectedFilterIds, liveData, (status1, error, data1) -> {
            hideProgress();
            mSwipeRefreshLayout.setRefreshing(false);
            // Resetting the flag after a failure lets a later scroll try the next page again.
            if (error != null) {
                isLoadMore = false;
                showError(error);
            }
        });

        liveData.observe(SmartContractTemplateActivity.this, response -> {
            // A null response or contract list is ignored, which leaves the current list and
            // paging state as they are.
            if (response != null && response.getContractArrayList() != null) {
                checkAndUpdateFilterView();
                // A next-page response is appended and the flag is cleared.
                if (isLoadMore) {
                    isLoadMore = false;
                    adapter.loadMore(response.getContractArrayList());
                } else {
                    // A refresh response replaces the list, and a fresh scroll listener is
                    // attached for the new list.
                    adapter.setRefreshList(response.getContractArrayList());
                    setupLoadMore();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens are ignored and the list stays as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.UPDATE_CONTRACT_TEMPLATE_REQUEST_CODE && data != null) {
                // UPDATE_CONTRACT_TEMPLATE_REQUEST_CODE: the edited template replaces the current
                // one, the header is rebuilt, and the edited data is forwarded to the caller.
                contractTemplate = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE);
                setupContractTemplateHeaderView();
                // The edit screen's result data is passed back unchanged to this screen's caller.
                setResult(RESULT_OK, data);
            } else if (requestCode == IdenediEnums.CONTRACT_DETAIL_ACTIVITY_REQUEST_CODE) {
                if (data != null) {
                    // A contract cloned from the details screen adds a new entry, so the whole
                    // list is reloaded.
                    if (data.hasExtra("ContractIssuedViaClone")) {
                        getRefreshMembersContracts();
                    } else {
                        Contract updatedContractObject = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_DATA);
                        // Otherwise only the returned contract is patched: a deleted status
                        // removes its row and any other status updates it in place.
                        if (updatedContractObject.getCurrentStatus().equals(IdenediEnums.CONTRACT_STATUS_DELETED)) {
                            adapter.deleteObject(updatedContractObject);
                        } else {
                            adapter.updateObjectByData(updatedContractObject);
                        }
                    }
                    // The caller is told that something changed, without data.
                    setResult(RESULT_OK);
                } else {
                    // A details result with no data falls back to a full reload.
                    getRefreshMembersContracts();
                }
            } else if (requestCode == IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE) {
                // ISSUE_CONTRACT_REQUEST_CODE: after issuing or selecting members, the list is
                // reloaded.
                getRefreshMembersContracts();
                // RESULT_OK is set without data first. When the child screen returned an updated
                // template, the second call replaces it so that data is forwarded.
                setResult(RESULT_OK);
                if (data != null && data.hasExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE)) {
                    setResult(RESULT_OK, data);
                }

            } else if (requestCode == IdenediEnums.REQ_FILTER_ACTIVITY && data != null) {
                // The returned selection replaces the old one, even when the user cleared every
                // filter, and the list reloads from the first page with it.
                selectedFilters = (ArrayList<FilterItem>) data.getSerializableExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST);
                getRefreshMembersContracts();
            }
        }
    }


    private void setupSearchView() {
    }
}

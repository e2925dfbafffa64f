/*
 * Lists a group's smart contract templates and lets the user open, edit or create them, reporting
 * back to the caller when opened to issue a contract. onCreate resolves the group and the mode
 * from the intent. It then sets up the toolbar, the pull-to-refresh layout and the adapter before
 * requesting the templates. Server data arrives through a MutableLiveData observed by the
 * activity, while a separate callback stops the progress indicators and shows errors. Detail, edit
 * and create screens are started for result, and onActivityResult merges what they return into the
 * adapter or reloads the list.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplateResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.EditSingleFieldDialogFragment;

import java.util.ArrayList;

/**
 * Shows the list of smart contract templates of a group.
 * Templates can be opened, edited and created here. When opened to issue a contract,
 * selecting a row does not open its details and the screen finishes with a result
 * once the details screen returns successfully.
 * A new template can't be created with the ownership contract name.
 */
public class SmartContractTemplatesActivity extends BaseActivity {

    //region Private Variables
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    /**
     * Group whose templates are listed; its Idenedi is sent with every server call here, so it
     * must be set before initObjects runs.
     */
    private Member groupObject;
    /**
     * True when the screen was opened for a sub-group; the group then comes from the intent
     * instead of GroupsManager, and the flag is forwarded to the details screen.
     */
    boolean isCameForSubGroup;
    private LinearLayoutManager linearLayoutManager;
    private SmartContractTemplatesRecyclerAdapter adapter;
    /**
     * Read once in onCreate; it switches the toolbar title and is sent with the template request.
     */
    private boolean isCameToIssueContract;
    //endregion


    //region LifeCycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // The GroupsManager group is the default and is replaced by the parcelable extra only for
        // sub-groups; both flags are read before initViews because the title depends on
        // isCameToIssueContract.
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        isCameForSubGroup = getIntent().getBooleanExtra("isCameForSubGroup", false);
        if (isCameForSubGroup) {
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
        }
        isCameToIssueContract = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_TO_ISSUE_CONTRACT, false);
        initViews();
        // initObjects starts the first load, so it runs after initViews has put the loading banner
        // in place.
        initObjects();
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_smart_contract_templates;
    }
    //endregion

    //region Private Methods

    /**
     * init basic views
     */
    private void initViews() {
        // INVISIBLE rather than GONE hides the button but keeps its space in the toolbar.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        setupKeyboardHideListener(llParent);

        String title = ca.getResourceString(com.belralor.lormetra.R.string.title_smart_contract_templates);
        if (isCameToIssueContract) {
            title = ca.getResourceString(com.belralor.lormetra.R.string.title_select_smart_contract);
        }
        String itemsName = ca.getResourceString(com.belralor.lormetra.R.string.label_smart_contracts);
        tvToolbarTitle.setText(title);
        // Until the first data change, the empty view shows a loading message built by formatting
        // the items label into the loading banner string.
        tvEmptyMsg.setText(String.format(ca.getResourceString(com.belralor.lormetra.R.string.banner_are_loading_dynamic), itemsName));
    }

    /**
     * Init required views and objects
     */
    private void initObjects() {
        setupRefreshLayout();
        setupAdapter();
        callGetSmartContractTemplatesFromServer();
    }

    /**
     * setup refresh layout to get latest data from the sever.
     */
    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(com.belralor.lormetra.R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // With no connection, the spinner that the pull gesture started is stopped at once,
            // because no request will run to stop it.
            if (isNetworkConnected) {
                callGetSmartContractTemplatesFromServer();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * setup the adapter and the recycler view along with all listenres that was related to him
     */
    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new SmartContractTemplatesRecyclerAdapter();
        // AdapterDataObserver.onChanged runs on notifyDataSetChanged, not on item range
        // notifications, so the empty state is refreshed only when the adapter reports a full
        // change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The empty view is hidden on every full change and shown again only for an empty
                // list, with the no-data image and message replacing the loading banner; for
                // example, 3 templates leave it hidden and 0 show it.
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(com.belralor.lormetra.R.string.banner_msg_no_data_found));
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setAdapterListener(new SmartContractTemplatesRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowSelected(int currentItemIndex, ContractTemplate contractTemplate) {
                // In issue mode a row tap does nothing. The screen then finishes only after a
                // details screen opened through CONTRACT_TEMPLATE_ACTIVITY_REQUEST_CODE returns
                // with RESULT_OK.
                if(isCameToIssueContract){
                    return;
                }else{
                    Intent intent = new Intent(getApplicationContext(), SmartContractTemplateActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                    intent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                    intent.putExtra("isCameForSubGroup",isCameForSubGroup);
                    // A CONTRACT_TEMPLATE_ACTIVITY_REQUEST_CODE result updates this row in place,
                    // or reloads the list when no data comes back.
                    startActivityForResult(intent, IdenediEnums.CONTRACT_TEMPLATE_ACTIVITY_REQUEST_CODE);
                }
            }

            @Override
            public void onOptionsClicked(int position, ContractTemplate contractTemplate) {
                showOptionsSheet(contractTemplate);
            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * called to show the bottom sheet list of action user can select upon row specific template
     */
    private void showOptionsSheet(ContractTemplate contractTemplate) {
        // Each option carries a fixed tag apart from its localized label, and the switch below
        // matches on the tag, so a new option needs both a list entry and a case with the same
        // tag.
        ArrayList<AppManager.DynamicBottomSheetMenuItem> optionsItem = new ArrayList<AppManager.DynamicBottomSheetMenuItem>();
        optionsItem.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_edit)
                , AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "edit"));
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, optionsItem, optionItem -> {
            switch (optionItem.getTag()) {
                case "edit": {
                    Intent intent = new Intent(getApplicationContext(), EditSmartContractTemplateActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                    // The edit screen's result comes back under
                    // UPDATE_CONTRACT_TEMPLATE_REQUEST_CODE and is merged into the list in
                    // onActivityResult.
                    startActivityForResult(intent, IdenediEnums.UPDATE_CONTRACT_TEMPLATE_REQUEST_CODE);
                    break;
                }
            }
        });
    }

    /**
     * Called to show the dialog for adding a new contract and create it immediately on the server.
     */
    private void showAddNewContractTemplateDialog() {
        EditSingleFieldDialogFragment editSingleFieldDialogFragment = EditSingleFieldDialogFragment.newInstance(this, "",
                ca.getResourceString(com.belralor.lormetra.R.string.dialog_title_contract_template_name),
                ca.getResourceString(com.belralor.lormetra.R.string.dialog_mgs_contract_template_name), "Contract Name", ca.getResourceString(com.belralor.lormetra.R.string.dialog_btn_positive_create), InputType.TYPE_TEXT_FLAG_CAP_WORDS, 30);
        editSingleFieldDialogFragment.setEditFieldListener((newValue, dialogFragment) -> {
            // The name check ignores case, so any capitalisation of the ownership name is refused;
            // in that branch the dialog stays open, so the user can enter another name.
            if (newValue.toLowerCase().equalsIgnoreCase(IdenediEnums.OWNERSHIP_CONTRACT_NAME)) {
                com.belralor.lormetra.core.ion.Error error = new com.belralor.lormetra.core.ion.Error(ErrorType.DIALOG, ca.getResourceString(com.belralor.lormetra.R.string.error_cant_create_contract_with_ownership));
                showError(error);
            } else {
                // The dialog is passed on so that callCreateContract can dismiss it once its
                // LiveData receives a value.
                callCreateContract(newValue, dialogFragment);
            }
        });
        editSingleFieldDialogFragment.show(getSupportFragmentManager(), "");
    }
    //endregion

    //region Events Handling

    /**
     * @param v the view that trigger this method
     */
    @OnClick({com.belralor.lormetra.R.id.btnAddTemplate})
    protected void onClickListener(View v) {
        // Only btnAddTemplate is routed here; any other id falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case com.belralor.lormetra.R.id.btnAddTemplate: {
                showAddNewContractTemplateDialog();
                break;
            }
        }
    }
    //endregion

    //region Server Call
    /**
     * Creates a contract template with the given name on the server, adds it to the list
     * and opens its details screen.
     */
    private void callCreateContract(String contractName, Dialog alertDialog) {
        showProgress();
        MutableLiveData<ContractTemplate> contractTemplateMutableLiveData = new MutableLiveData<>();
        // The callback only clears progress and reports errors; the created template arrives
        // separately through the LiveData observed below.
        SmartContractsManager.getInstance().postPutContractTemplateToServer(groupObject.Idenedi, null, contractName,
                contractTemplateMutableLiveData, (apiId, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    }
                });

        // Observed with this activity as lifecycle owner, so a value is delivered only while the
        // screen is started. The dialog is dismissed for any value, null included, but a null
        // template adds nothing and opens no screen.
        contractTemplateMutableLiveData.observe(this, contractTemplate -> {
            alertDialog.dismiss();
            if (contractTemplate != null) {
                // The new template is added to the list before its details screen opens, so it is
                // already shown when the user returns.
                adapter.addTemplateToList(contractTemplate);
                Intent intent = new Intent(getApplicationContext(), SmartContractTemplateActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                startActivityForResult(intent, IdenediEnums.CONTRACT_TEMPLATE_ACTIVITY_REQUEST_CODE);
            }

        });
    }

    /**
     * called to get the group's contract templates, passing isCameToIssueContract to the server call
     */
    private void callGetSmartContractTemplatesFromServer() {
        // The spinner is set directly, so the first load and reloads from onActivityResult show it
        // too, not only pull-to-refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<ContractTemplateResponseBean> contractsArrayListMutableLiveData = new MutableLiveData<>();
        SmartContractsManager.getInstance().getSmartContractTemplatesFromServer(groupObject.Idenedi, isCameToIssueContract, contractsArrayListMutableLiveData, (apiId, error, response) -> {
            // The callback stops both the progress dialog and the spinner on success and failure
            // alike.
            hideProgress();
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                showError(error);
            }
        });

        contractsArrayListMutableLiveData.observe(this, contractTemplateResponseBean -> {
            // A missing bean or list leaves the current rows untouched; otherwise the list is
            // handed to setRefreshList.
            if (contractTemplateResponseBean != null && contractTemplateResponseBean.getContractTemplateArrayList() != null) {
                adapter.setRefreshList(contractTemplateResponseBean.getContractTemplateArrayList());
            }
        });
    }
    //endregion

    //region Activity Results Handling
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.UPDATE_CONTRACT_TEMPLATE_REQUEST_CODE && data != null) {
                if(adapter!=null) {
                    // Both extras are checked independently, so one result can add a new template
                    // and also update an existing one.
                    if(data.hasExtra("newCreatedTemplate")){
                        ContractTemplate newCreatedTemplate  = data.getParcelableExtra("newCreatedTemplate");
                        adapter.addTemplateToList(newCreatedTemplate);
                    }
                    if(data.hasExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE)){
                        ContractTemplate updatedTemplate  = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE);
                        adapter.updateObjectByData(updatedTemplate);
                    }
                }
            } else if (requestCode == IdenediEnums.CONTRACT_TEMPLATE_ACTIVITY_REQUEST_CODE || requestCode == IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE) {
                if (adapter != null && data != null) {
                    ContractTemplate updatedContractTemplate = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_UPDATED_TEMPLATE);
                    adapter.updateObjectByData(updatedContractTemplate);
                } else {
                    // Without data, or with no adapter yet, the whole list is fetched again
                    // instead.
                    callGetSmartContractTemplatesFromServer();
                }
                // In issue mode, every successful result for these request codes ends this screen
                // with RESULT_OK, after the list has been updated or a reload has started.
                if(isCameToIssueContract){
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }
    //endregion
}

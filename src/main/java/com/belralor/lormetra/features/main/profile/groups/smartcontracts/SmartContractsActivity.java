/*
 * Lists the smart contracts of one member in the current group: the signed-in user, or, when the
 * screen is opened to issue a contract, the member passed in the intent. onCreate reads the group
 * and the intent extras, then sets up the toolbar, pull-to-refresh, the adapter and the first
 * load. Each load asks SmartContractsManager for contracts and feeds the result to the adapter
 * through a LiveData observer. An adapter data observer shows a no-data message when the list is
 * empty. Tapping a contract opens its details screen, and results from that screen or from issuing
 * a contract update or reload the list.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.Contract;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SmartContractsManager;
import com.belralor.lormetra.core.platform.BaseActivity;

public class SmartContractsActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.btnDone)
    Button btnDone;

    private boolean isCameToIssueContract;
    private Member groupObject, memberObject;
    private SmartContractsRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_smart_contracts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);
        // These three values must be set before initObjects, because the first load reads the
        // group id, the flag and the member.
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        isCameToIssueContract = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_CAME_TO_ISSUE_CONTRACT, false);
        memberObject = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_MEMBER_DATA);

        initViews();
        initObjects();
    }

    private void initViews() {
        // INVISIBLE rather than GONE, so the right button still takes up its space in the toolbar
        // layout.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());


        setupKeyboardHideListener(llParent);
        String toolbarTitle = ca.getResourceString(com.belralor.lormetra.R.string.title_smart_contract);
        String dynamicWord = ca.getResourceString(com.belralor.lormetra.R.string.label_smart_contracts);
        tvToolbarTitle.setText(toolbarTitle);
        // The message starts as a loading banner with the plural label formatted into it. If the
        // list turns out empty, the adapter observer replaces it with the no-data text.
        tvEmptyMsg.setText(String.format(ca.getResourceString(com.belralor.lormetra.R.string.banner_are_loading_dynamic), dynamicWord));
    }

    private void initObjects() {
        setupRefreshLayout();
        setupAdapter();
        callGetSmartContractsFromServer();
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(com.belralor.lormetra.R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // When offline, the spinner started by the gesture is switched off at once, so it
            // never spins with no request behind it.
            if (isNetworkConnected) {
                callGetSmartContractsFromServer();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupAdapter() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);


        adapter = new SmartContractsRecyclerAdapter();

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // Hidden on every change and shown again only when the list is empty, so it
                // disappears as soon as contracts arrive.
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

        // The clone flag is passed on to the details screen. Request code
        // CONTRACT_DETAIL_ACTIVITY_REQUEST_CODE must match the check in onActivityResult.
        adapter.setAdapterListener((position, object) -> {
            Intent intent = new Intent(getApplicationContext(), SmartContractDetailsActivity.class);
            intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_DATA, object);
            intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CONTRACT_CLONE_ENABLE, isCameToIssueContract);
            startActivityForResult(intent, IdenediEnums.CONTRACT_DETAIL_ACTIVITY_REQUEST_CODE);
        });


        rvList.setAdapter(adapter);
    }

    private void callGetSmartContractsFromServer() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Each load creates a new LiveData and observer, tied to this activity's lifecycle so that
        // delivery stops once the activity is destroyed.
        MutableLiveData<ContractsResponseBean> responseBeanLiveData = new MutableLiveData<>();
        String userIdenedi = UserConfig.getInstance().getIdentity();
        // When issuing a contract, the fetched contracts are the chosen member's rather than the
        // signed-in user's.
        if (isCameToIssueContract) {
            userIdenedi = memberObject.Idenedi;
        }
        SmartContractsManager.getInstance().getMemberContractsFromServer(groupObject.Idenedi, userIdenedi, responseBeanLiveData, (errorCode, error, failure) -> {
            // The callback stops both progress indicators and shows an error only when one is
            // given.
            hideProgress();
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                showError(error);
            }
        });
        responseBeanLiveData.observe(this, contractsResponseBean -> {
            // A null response or a null list leaves the adapter untouched.
            if (contractsResponseBean != null && contractsResponseBean.getContractArrayList() != null)
                adapter.setRefreshList(contractsResponseBean.getContractArrayList());
        });
    }

    @OnClick({R.id.btnDone})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled details or issue screen leaves the list
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IdenediEnums.CONTRACT_DETAIL_ACTIVITY_REQUEST_CODE && data != null) {
                // A contract issued by cloning is new, so the whole list is reloaded. Otherwise
                // the returned contract goes to adapter.updateObjectByData to replace its row
                // without a server request.
                if (data.hasExtra("ContractIssuedViaClone")) {
                    callGetSmartContractsFromServer();
                } else {
                    Contract contractObject = data.getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_DATA);
                    adapter.updateObjectByData(contractObject);
                }
            } else if (requestCode == IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE) {
                callGetSmartContractsFromServer();
            }
        }
    }
}

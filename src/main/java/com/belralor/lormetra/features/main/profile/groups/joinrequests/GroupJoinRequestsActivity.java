/*
 * Shows the pending join requests of the group held by GroupsManager, lets the user approve or
 * ignore them one at a time or in bulk, and opens a requester's member details on tap. onCreate
 * reads the group first, then builds the views and the adapter, then fetches the list, and every
 * later server call uses that group's Idenedi. Fetched data reaches the adapter through a
 * LiveData, and an adapter data observer switches between the empty view and a count label.
 * Approve and ignore both go through callIgnoreApproveApi, which on success removes the handled
 * ids from the adapter and leaves selection mode.
 */
package com.belralor.lormetra.features.main.profile.groups.joinrequests;

import android.os.Bundle;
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
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestData;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestsBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Objects;

public class GroupJoinRequestsActivity extends BaseActivity {

    @BindView(com.belralor.lormetra.R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(com.belralor.lormetra.R.id.llIgnoreApproveBtnCont)
    LinearLayout llIgnoreApproveBtnCont;
    @BindView(com.belralor.lormetra.R.id.tvJoinRequestsCount)
    TextView tvJoinRequestsCount;
    @BindView(com.belralor.lormetra.R.id.rvGroupJoinRequestsList)
    RecyclerView rvGroupJoinRequestsList;
    @BindView(com.belralor.lormetra.R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(com.belralor.lormetra.R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.belralor.lormetra.R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    /**
     * Set to this activity in initViews so the anonymous adapter listener can pass the activity to
     * MembersManager.
     */
    BaseActivity mBaseActivity;
    /**
     * Read once in onCreate; the fetch and the approve/ignore calls dereference its Idenedi, so it
     * must be set before initObjects runs.
     */
    private Member groupObject;
    private LinearLayoutManager linearLayoutManager;
    private GroupJoinRequestRecyclerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        groupObject = GroupsManager.getInstance().getLormetraGroupObject();

        initViews();

        initObjects();
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_group_join_requests;
    }

    private void initViews() {

        mBaseActivity = this;

        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        ibToolbarRight.setVisibility(View.INVISIBLE);

        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_join_requests));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Placeholder text shown until the adapter observer replaces it with the no-data message
        // or hides the empty view.
        tvEmptyMsg.setText(String.format(ca.getResourceString(com.belralor.lormetra.R.string.banner_are_loading_dynamic), ca.getResourceString(com.belralor.lormetra.R.string.title_join_requests)));

        setupKeyboardHideListener(llParent);

        // hide the ignore/approve buttons initially
        llIgnoreApproveBtnCont.setVisibility(View.GONE);
    }

    private void initObjects() {

        setupRefreshLayout();

        setupAdapter();

        fetchGroupJoinRequestsFromServer();
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(com.belralor.lormetra.R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        // When offline, the spinner is stopped at once, because no server callback would arrive to
        // clear it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            if (isNetworkConnected) {
                fetchGroupJoinRequestsFromServer();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvGroupJoinRequestsList.setLayoutManager(linearLayoutManager);

        adapter = new GroupJoinRequestRecyclerAdapter();
        // onChanged runs on whole-data-set notifications such as notifyDataSetChanged; it first
        // hides both the empty view and the count, then shows exactly one of them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                llEmptyView.setVisibility(View.GONE);
                tvJoinRequestsCount.setVisibility(View.GONE);

                if (adapter.getItemCount() == 0) {

                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_empty_state));

                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(com.belralor.lormetra.R.string.banner_msg_no_data_found));

                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    tvJoinRequestsCount.setVisibility(View.VISIBLE);
                    int localCount = adapter.getItemCount();
                    String joinRequests = ca.getResourceString(com.belralor.lormetra.R.string.label_join_request);
                    // Example: 1 item gives "1 " plus label_join_request, while 3 items give "3 "
                    // plus label_join_requests.
                    joinRequests = localCount + " " + (localCount > 1 ? ca.getResourceString(com.belralor.lormetra.R.string.label_join_requests) : joinRequests);
                    tvJoinRequestsCount.setText(joinRequests);
                }
            }
        });

        adapter.setAdapterListener(new GroupJoinRequestRecyclerAdapter.AdapterListener() {
            @Override
            public void onMoreClicked(int position, GroupJoinRequestData data) {

                showMoreOptionsSheet(data);
            }

            @Override
            public void onRowSelected(int position, GroupJoinRequestData data) {
                // The bulk approve/ignore bar is visible only while at least one row is selected.
                if (adapter.getSelectedInstanceIds().size() == 0) {
                    llIgnoreApproveBtnCont.setVisibility(View.GONE);
                } else {
                    llIgnoreApproveBtnCont.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemSelected(int position, GroupJoinRequestData data) {
                MembersManager.getInstance().openGroupMemberDetails(
                        mBaseActivity,
                        data.RequesterInformation,
                        groupObject.Idenedi,
                        true,
                        true
                );
            }
        });

        rvGroupJoinRequestsList.setAdapter(adapter);
    }

    private void showMoreOptionsSheet(GroupJoinRequestData data) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View parentView = getLayoutInflater().inflate(com.belralor.lormetra.R.layout.layout_bottomsheet_group_join_request, null);
        dialog.setContentView(parentView);
        // The sheet's design_bottom_sheet container is made transparent so the inflated layout's
        // own background shows; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).findViewById(com.belralor.lormetra.R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        parentView.findViewById(com.belralor.lormetra.R.id.btnApprove).setOnClickListener(v -> {
            ArrayList<String> requestIds = new ArrayList<>();
            requestIds.add(data.InstanceId);
            // Status 0 approves and 1 ignores, the same mapping onClickListener uses for the bulk
            // buttons.
            callIgnoreApproveApi(0, requestIds);
            dialog.dismiss();
        });

        parentView.findViewById(com.belralor.lormetra.R.id.btnIgnore).setOnClickListener(v -> {
            ArrayList<String> requestIds = new ArrayList<>();
            requestIds.add(data.InstanceId);
            callIgnoreApproveApi(1, requestIds);
            dialog.dismiss();
        });

        parentView.findViewById(com.belralor.lormetra.R.id.btnSelect).setOnClickListener(v -> {
            // Only turns selection mode on; the bulk bar appears later through onRowSelected once
            // a row is chosen.
            adapter.setSelectionMode(true);
            dialog.dismiss();
        });

        parentView.findViewById(com.belralor.lormetra.R.id.btnCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    private void fetchGroupJoinRequestsFromServer() {

        // Offline, notifyDataSetChanged still fires the adapter observer, so the loading message
        // is swapped for the empty or count state.
        if (!isNetworkConnected) {
            adapter.notifyDataSetChanged();
            return;
        }

        mSwipeRefreshLayout.setRefreshing(true);

        // A fresh LiveData is made on each fetch, and its observer is tied to this activity's
        // lifecycle, so results are delivered only while the activity is active.
        MutableLiveData<GroupJoinRequestsBean> onResultSuccess = new MutableLiveData<>();
        // Failure path: it always stops the spinner but shows an error only when one is passed.
        GroupsManager.getInstance().getGroupJoinRequests(groupObject.Idenedi, onResultSuccess, (responseCode, error, responseBody) -> {
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                showError(error);
            }
        });

        onResultSuccess.observe(this, groupJoinRequestsBean -> {
            mSwipeRefreshLayout.setRefreshing(false);
            // A null result keeps the current list unchanged.
            if (groupJoinRequestsBean == null) return;

            adapter.setRefreshList(groupJoinRequestsBean.getGroupJoinRequestList());
        });
    }

    /**
     * Handles the buttons of the bulk bar, wired through GroupJoinRequestsActivity_ViewBinding;
     * they act on every id currently selected in the adapter.
     */
    @OnClick({com.belralor.lormetra.R.id.btnApprove, com.belralor.lormetra.R.id.btnIgnore})
    protected void onClickListener(View view) {

        if (view.getId() == com.belralor.lormetra.R.id.btnApprove
                || view.getId() == com.belralor.lormetra.R.id.btnIgnore) {

            // Example: a tap on btnIgnore gives status 1, and a tap on btnApprove gives 0.
            int status = view.getId() == com.belralor.lormetra.R.id.btnIgnore ? 1 : 0;

            callIgnoreApproveApi(status, adapter.getSelectedInstanceIds());
        }
    }

    /**
     * Shows progress, sends the status and ids for the current group, and hides progress in the
     * callback on both outcomes; only a success changes the list.
     */
    private void callIgnoreApproveApi(int status, ArrayList<String> selectedInstanceIds) {

        showProgress();

        GroupsManager.getInstance().acceptIgnoreGroupJoinRequests(
                groupObject.Idenedi,
                status,
                selectedInstanceIds,
                (responseCode, error, responseBody) -> {
                    hideProgress();

                    if (error != null) {
                        showError(error);
                    } else {
                        // Local removal happens only after the server accepts, so a failed call
                        // leaves every row and the selection intact.
                        adapter.deleteSelectedItemsObjectList(selectedInstanceIds);
                        adapter.setSelectionMode(false);
                        llIgnoreApproveBtnCont.setVisibility(View.GONE);
                        // Marks the result as OK for the launching activity, since at least one
                        // request was handled.
                        setResult(RESULT_OK);
                    }
                }
        );
    }
}

/*
 * Lets the user search for groups to join, page through the results and join one. Typing sets
 * searchValue and calls fetchGroupsFromServer, which asks GroupsManager for top results starting
 * at offset skip; results arrive through searchBeanMutableLiveData, not the request callback. The
 * observer drops groups that can't be joined or are already in joinedGroupIds, then replaces or
 * appends to the adapter list depending on isLoadingMore. Scrolling near the end advances skip and
 * fetches the next page until a filtered page adds no rows. Joining goes through a confirmation or
 * email-code dialog, then refetches the group, updates the row and cache, and sets RESULT_OK.
 */
package com.belralor.lormetra.features.stemexe;

import android.app.Activity;
import android.content.Context;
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

import androidx.appcompat.widget.Toolbar;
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
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.search.SearchBean;
import com.belralor.lormetra.core.ion.responsebeans.search.SearchData;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SearchManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;

import java.util.ArrayList;

public class SearchGroupsActivity extends BaseActivity {

    Context context;
    @BindView(R.id.llParent)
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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvGroupsList)
    RecyclerView rvGroupsList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    SearchManager searchManager;

    /**
     * Ids of groups the user already belongs to, read from the launching intent; search results
     * with these ids are hidden, and each newly joined group is appended so it disappears from
     * later results too.
     */
    private ArrayList<String> joinedGroupIds;

    private ChooseGroupRecyclerAdapter adapter;
    /**
     * Single channel for search results: every page, first or later, is posted here by
     * searchGroupsApi and handled by the observer set up in observerGroupsList.
     */
    private MutableLiveData<SearchBean> searchBeanMutableLiveData;


    private LinearLayoutManager linearLayoutManager;
    private EndlessRecyclerViewScrollListener loadMoreScrollListener;
    /**
     * skip is the offset of the first requested result and top the page size; after two load-more
     * scrolls skip is 40, asking for results 40 to 59.
     */
    private int skip = 0;
    private int top = 20;
    private String searchValue = "";
    /**
     * isLoadingMore marks the pending request as a next page, so the observer appends rather than
     * replaces; shouldLoadMore stops paging once a page adds nothing and is set true again by
     * every fetch that isn't a load-more.
     */
    private boolean isLoadingMore;
    private boolean shouldLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        searchBeanMutableLiveData = new MutableLiveData<>();
        joinedGroupIds = getIntent().getStringArrayListExtra(IdenediEnums.KEY_EXTRA_JOINED_GROUP_IDS);
        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_search_group;
    }


    private void initViews() {
        this.context = this;
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_join_another_group));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        flFilterView.setVisibility(View.GONE);
        tvEmptyDesc.setVisibility(View.GONE);
        setupKeyboardHideListener(llParent);
    }

    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
        observerGroupsList();
    }


    private void setupSearchView() {
        etSearch.setHint(ca.getResourceString(R.string.hint_search_groups));
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When offline, typing neither updates searchValue nor searches, so searchValue
                // keeps the last text seen while connected.
                if (!isNetworkConnected) return;
                searchValue = s.toString();
                // An empty query clears the list without calling the server; any outstanding
                // request with tag 74 is cancelled first in both branches.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    NetworkManager.getInstance().cancelRequestByTag(74);
                    adapter.setRefreshList(null);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    NetworkManager.getInstance().cancelRequestByTag(74);
                    // Clearing isLoadingMore makes this fetch count as a fresh search, so its
                    // result replaces the list and paging is re-enabled.
                    isLoadingMore = false;
                    fetchGroupsFromServer(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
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
            // Pull-to-refresh reloads only when online, with no page load running and a non-empty
            // query; otherwise the spinner is stopped at once so it doesn't keep spinning.
            if (isNetworkConnected && !isLoadingMore && !CommonObjects.testEmpty(searchValue)) {
                fetchGroupsFromServer(true);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Called after every delivered result; the old listener is removed before the new one is
     * added, so the list never carries more than one paging listener.
     */
    private void setupLoadMore() {
        isLoadingMore = false;

        if (loadMoreScrollListener != null) {
            rvGroupsList.removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skips paging while a refresh is showing, a page is already loading, or the last
                // page added nothing.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    // skip moves forward before the request, for example from 0 to 20 to ask for
                    // results 20 to 39.
                    skip = skip + top;
                    fetchGroupsFromServer(false);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // No footer row is used; pbLoadMore shows load-more progress instead.
                return defaultNoFooterViewType;
            }

        };
        rvGroupsList.addOnScrollListener(loadMoreScrollListener);
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvGroupsList.setLayoutManager(linearLayoutManager);
        adapter = new ChooseGroupRecyclerAdapter();
        adapter.setForMyGroups(false);
        // Drives the empty view: after each full data change it is hidden, and shown again only
        // when the adapter holds no rows, with an invitation to search when the query is empty and
        // a no-results message when it is not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (0 == adapter.getItemCount()) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_stemexe_empty_groups_search_encourage));
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setSearchGroupAdapterListener(new ChooseGroupRecyclerAdapter.SearchGroupAdapterListener() {
            @Override
            public void onRowClicked(int position, Member groupObject) {
                GroupsManager.getInstance().onChooseAGroup(groupObject, SearchGroupsActivity.this);
            }

            @Override
            public void onJoinActionClicked(int position, Member groupObject) {
                showJoinConfirmationDialog(groupObject);
            }
        });
        rvGroupsList.setAdapter(adapter);
        adapter.setRefreshList(null);
    }

    /**
     * Builds a dialog that matches the group's membership option; the observer only lists groups
     * with one of these three options.
     */
    private void showJoinConfirmationDialog(Member groupObject) {

        String title = "";
        String message = "";
        String positiveButtonText = "";
        boolean isEnableBottomSheet = false;

        switch (groupObject.GroupSettings.GroupMembershipOption) {
            case "AdminApprovalRequired":
                title = ca.getResourceString(R.string.btn_join_a_group);
                message = ca.getResourceString(R.string.dialog_msg_join_request);
                positiveButtonText = ca.getResourceString(R.string.dialog_btn_positive_join);
                isEnableBottomSheet = true;
                break;
            case "AnyoneCanJoin":
                title = ca.getResourceString(R.string.dialog_title_join_a_group);
                message = ca.getResourceString(R.string.dialog_msg_join_a_group);
                positiveButtonText = ca.getResourceString(R.string.dialog_btn_positive_join);
                break;
            // Email-domain joining is a two-step flow: the first dialog yields an email, its
            // listener opens a code dialog, and that dialog's listener calls the join API. The
            // return skips the generic confirmation below.
            case "JoinByEmailAddressDomain":
                JoinGroupByEmailDialogFragment joinGroupByEmailDialogFragment = JoinGroupByEmailDialogFragment.newInstance(this);
                joinGroupByEmailDialogFragment.setGroupToJoin(groupObject);
                joinGroupByEmailDialogFragment.setEmailSentListener(emailAddress -> {
                    CodeByEmailDialogFragment codeByEmailDialogFragment = CodeByEmailDialogFragment.newInstance((BaseActivity) context);
                    codeByEmailDialogFragment.setEmail(emailAddress);
                    codeByEmailDialogFragment.setGroupToJoin(groupObject);
                    codeByEmailDialogFragment.setEmailSentListener(code -> callJoinGroupApi(groupObject.Idenedi));
                    codeByEmailDialogFragment.show(getSupportFragmentManager(), "");

                });
                joinGroupByEmailDialogFragment.show(getSupportFragmentManager(), "");

                return;
        }

        showAppThemeAdminConfirmationDialog(title, message, positiveButtonText, isEnableBottomSheet, ca.getResourceString(R.string.dialog_btn_chat_negative_cancel),
                new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                    @Override
                    public void onPositiveClicked() {
                        callJoinGroupApi(groupObject.Idenedi);
                    }

                    @Override
                    public void onNegativeClicked() {
                    }
                });

    }

    /**
     * On error the progress indicator is hidden here; on success it stays up until
     * fetchJoinedGroupInfoAndUpdateToList's callback hides it.
     */
    private void callJoinGroupApi(String groupId) {
        showProgress();
        GroupsManager.getInstance().postJoinGroupApi(groupId, "", "", (responseCode, error, object) -> {
            if (error != null) {
                hideProgress();
                ca.showError(error);
                return;
            }
            fetchJoinedGroupInfoAndUpdateToList(groupId);
        });
    }

    /**
     * Loads the joined group's full data into a fresh LiveData. The callback only hides progress
     * and shows errors; the observer does the work once a group arrives.
     */
    private void fetchJoinedGroupInfoAndUpdateToList(String groupId) {

        MutableLiveData<Member> groupObjectMutableLiveData = new MutableLiveData<>();

        GroupsManager.getInstance().getGroupObjectById(groupId, groupObjectMutableLiveData, (responseCode, error, object) -> {
            hideProgress();
            if (error != null) {
                ca.showError(error);
            }
        });

        groupObjectMutableLiveData.observe(this, groupObject -> {
            // Refreshes the group's row, records its id so later searches hide it, caches a
            // reduced copy holding only the id, names and image URL, and sets RESULT_OK so the
            // caller knows a group was joined.
            adapter.updatedGroupData(groupObject);
            joinedGroupIds.add(groupObject.Idenedi);
            final Member groupObjectBasicDetail = new Member();
            groupObjectBasicDetail.Idenedi = groupObject.Idenedi;
            groupObjectBasicDetail.getProfile().FirstName = groupObject.getProfile().FirstName;
            groupObjectBasicDetail.getProfile().LastName = groupObject.getProfile().LastName;
            groupObjectBasicDetail.getProfile().ProfileImageUrl = groupObject.getProfile().ProfileImageUrl;
            GroupsManager.getInstance().insertOrUpdateCacheGroupList(groupObjectBasicDetail);
            setResult(Activity.RESULT_OK);
        });
    }


    private void fetchGroupsFromServer(boolean isRefresh) {
        // Offline, only notifyDataSetChanged runs, which re-runs the empty-view logic in the
        // adapter observer.
        if (!isNetworkConnected) {
            adapter.notifyDataSetChanged();
            return;
        }
        // A fresh search re-enables paging; a load-more shows the bottom progress bar instead.
        if (!isLoadingMore) {
            shouldLoadMore = true;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        // A refresh restarts from offset 0 with the swipe spinner; a load-more disables swipe so a
        // pull can't reset skip while a page is loading.
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            skip = 0;
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
        // OData-style filter that keeps only groups whose groupApps collection contains this
        // flavor's app id.
        String filter = "groupApps/any(app: app eq '" + AndroidApplication.Companion.getFlavorAppId() + "')";
        GroupsManager.getInstance().searchGroupsApi(searchValue, skip, top, filter, searchBeanMutableLiveData, (responseCode, error, object) -> {

            // Restores all loading UI whatever the outcome; on error notifyDataSetChanged updates
            // the empty view, since no new data is posted.
            mSwipeRefreshLayout.setEnabled(true);
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void observerGroupsList() {
        pbLoadMore.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);


        searchBeanMutableLiveData.observe(this, searchBean -> {
            ArrayList<Member> groupObjects = new ArrayList<>();
            if (searchBean != null && searchBean.value != null) {
                for (SearchData groupSearchData : searchBean.value) {
                    Member member = new Member(groupSearchData);
                    boolean isEnableForUser = false;
                    // Groups with no settings, or joinable only by invitation, stay disabled, as
                    // do options other than the three listed.
                    if (member.GroupSettings != null && !member.GroupSettings.isGroupJoinByInvitationOnly()) {
                        switch (member.GroupSettings.GroupMembershipOption) {
                            case "AnyoneCanJoin":
                            case "AdminApprovalRequired":
                            case "JoinByEmailAddressDomain":
                                isEnableForUser = true;
                                break;
                        }
                    }
                    // A result whose Idenedi is already in joinedGroupIds is dropped, for example
                    // an id the caller passed in the intent extra.
                    if (isEnableForUser && !joinedGroupIds.contains(member.Idenedi)) {
                        groupObjects.add(member);
                    }
                }
            }

            adapter.setSearchValue(searchValue);
            // A load-more page is appended and, when filtering leaves it empty, ends paging; any
            // other result replaces the list.
            if (isLoadingMore) {
                adapter.loadMoreList(groupObjects);
                if (groupObjects.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                adapter.setRefreshList(groupObjects);
            }
            // Re-creating the scroll listener also clears isLoadingMore, so the next scroll can
            // request another page.
            setupLoadMore();
        });

    }


    @OnClick(R.id.ib_clear)

    protected void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.ib_clear:
                // Clears only non-empty text; setText("") fires onTextChanged, which hides the
                // clear button and resets the list when online.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;

        }
    }

}

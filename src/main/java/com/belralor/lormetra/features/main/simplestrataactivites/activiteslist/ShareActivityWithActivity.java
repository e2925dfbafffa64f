/*
 * Shows a searchable list of users fetched from the server, lets the user tick some of them, and
 * returns the chosen ids to the calling screen. onCreate reads the already shared users from the
 * intent, then wires the search box, pull-to-refresh and adapter before it starts the first fetch.
 * Each successful fetch posts its parsed list into the usersModel LiveData, whose observer either
 * replaces or appends the adapter rows. A "Share with all" row with id -1 is put first only when
 * no search text is active. The fields searchValue, isLoadingMore and shouldLoadMore are shared
 * between the callbacks and decide whether a response is kept, appended or dropped.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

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

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.conversation.ConversationData;
import com.belralor.lormetra.features.main.simplestrataactivites.AddActivityUserUnitBoardModel;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareActivityWithActivity extends BaseActivity implements ShareActivityWithRecyclerAdapter.AdapterListener {

    /**
     * Set once the first request has been issued, so that the response handler applies the
     * preselection a single time and then clears it; the fetch method's parameter of the same name
     * shadows this field.
     */
    private boolean isFirstTime = false;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rvMembersList)
    RecyclerView rvMembersList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.btnShareActivity)
    Button btnShareActivity;

    /**
     * Paging offset and page size; skip is reset to 0 by every first-page fetch and advanced by
     * top per extra page, so the second page starts at 20.
     */
    private int skip = 0;
    private int top = 20;
    private String searchValue = "";

    private LinearLayoutManager linearLayoutManager;
    private ShareActivityWithRecyclerAdapter adapter;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    private boolean isLoadingMore;
    private boolean shouldLoadMore;
    /**
     * Every successful response is posted here, and its single observer decides whether the rows
     * replace or extend the adapter list.
     */
    private MutableLiveData<ArrayList<AddActivityUserUnitBoardModel>> usersModel;
    /**
     * Users already shared before this screen opened, handed to the adapter so they can start out
     * selected.
     */
    private ArrayList<ShareWithUsersModel> alreadySelectedIds = null;

    private boolean isCameToAddMembersInConversation;
    private ConversationData conversationData;


    private int indicatorId=0;
    private IndicatorStemexDetails indicatorStemexDetails;

    @Override
    public int layoutId() {
        return R.layout.activity_share_with;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        indicatorId = getIntent().getIntExtra("indicatorId",0);
        indicatorStemexDetails = (IndicatorStemexDetails) getIntent().getSerializableExtra("indicatorStemeXeDetails");
        // Callers must supply the "indicatorStemeXeDetails" extra; without it the details object
        // is null and this call throws.
        alreadySelectedIds = indicatorStemexDetails.getShareWithUsersModels();


        usersModel = new MutableLiveData<>();
        initViews();
        initObjects();
    }

    private void initViews() {
        // INVISIBLE rather than GONE, so the right button keeps its space and the title stays
        // where it is.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(R.string.share_activity_with);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        flFilterView.setVisibility(View.GONE);
        tvEmptyMsg.setText(R.string.users_are_loading);

        setupKeyboardHideListener(llParent);

        // Stays disabled until checkAndUpdateActionButtonEnablity sees a real selection.
        btnShareActivity.setEnabled(false);
    }


    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
        observerUsersList();
        fetchUsersFromServer(true);
        // Raised after the first request is issued, so the response handler can tell that the
        // first result has arrived.
        isFirstTime = true;
    }


    private void setupSearchView() {
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // While offline the typed text is not copied into searchValue, so no request is
                // made for it.
                if (!isNetworkConnected) {
                    return;
                }
                searchValue = charSequence.toString();
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    fetchUsersFromServer(true);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    // Requests tagged 50 are cancelled before the new query goes out; any response
                    // that still arrives for old text is dropped by the searchValue check in
                    // onResponse.
                    NetworkManager.getInstance().cancelRequestByTag(50);
                    fetchUsersFromServer(true);
                }
            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh during paging is refused and its spinner is stopped at once, so that a
            // first-page reload never races an append.
            if (!isNetworkConnected || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            fetchUsersFromServer(true);
        });

    }


    private void setupLoadMore() {
        isLoadingMore = false;
        rvMembersList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Paging needs a connection, no refresh running, no page already loading, and
                // shouldLoadMore still true; the observer turns that flag off when a page comes
                // back empty.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    skip += top;
                    fetchUsersFromServer(false);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        });
    }

    private void checkAndUpdateActionButtonEnablity() {
        // The button is reset to disabled and gray first, so every exit below, including the early
        // return, leaves a consistent state.
        btnShareActivity.setEnabled(false);
        btnShareActivity.setBackgroundResource(R.drawable.button_primary_gray_background);
        // For example, a selection of only [-1] keeps the button disabled, while [-1, 7] enables
        // it.
        if (adapter.getSelectedMembersList() != null && adapter.getSelectedMembersList().size() > 0) {
            // id -1 is the "Share with all" entry; selecting only it does not enable sharing
            if (adapter.getSelectedMembersList().size()==1 && adapter.getSelectedMembersList().get(0).getId() == -1) {
                return;
            }
            System.out.println("-1");
            btnShareActivity.setAlpha(1f);
            btnShareActivity.setEnabled(true);
            btnShareActivity.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }


    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvMembersList.setLayoutManager(linearLayoutManager);
        // The adapter receives the previously shared users here, but it marks them selected only
        // when setupAlreadySelect runs after the first response.
        adapter = new ShareActivityWithRecyclerAdapter(alreadySelectedIds);

        // Multi-selection is turned on for the StemeXe flavor or when the conversation flag is
        // set, and that flag also makes the adapter take the conversation's participant list.
        if (AndroidApplication.Companion.isStemeXeAppFlavor() || isCameToAddMembersInConversation) {
            adapter.setMultiSelectionEnabled(true);
        }

        if (isCameToAddMembersInConversation) {
            adapter.setGroupParticipantsList(conversationData.getDetails().getParticipants());
        }

        // Only whole-list notifications such as notifyDataSetChanged reach onChanged; range
        // notifications call other observer methods, which this observer leaves empty.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                // With no rows, a generic empty state is shown, and it is swapped for the search
                // variant when search text is present.
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));

                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Every selection change from the adapter re-checks whether the share button can be used.
        adapter.setAdapterListener((position, model) -> checkAndUpdateActionButtonEnablity());


        rvMembersList.setAdapter(adapter);
    }

    /**
     * The isFirstTime parameter means "load from the first page", not the field of the same name.
     */
    private void fetchUsersFromServer(boolean isFirstTime) {
        boolean isFavoriteMember = false;
        // notifyDataSetChanged is still called offline so that the observer above can show the
        // empty state.
        if (!isNetworkConnected) {
            adapter.notifyDataSetChanged();
            return;
        }
        // A plain load re-enables paging; a page load instead shows the footer progress bar.
        if (!isLoadingMore) {
            shouldLoadMore = true;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        // A first-page load resets the offset to 0 and clears the adapter's search value, while a
        // page load locks pull-to-refresh until its response arrives.
        if (isFirstTime) {
            mSwipeRefreshLayout.setRefreshing(true);
            skip = 0;
            if (CommonObjects.testEmpty(searchValue)) {
                searchValue = "";
            }
            adapter.setSearchValue("");
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        String authToken = "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata();


        // This captures the query at send time, so that onResponse can compare it with the current
        // text.
        final String requestedSearchValue = searchValue;
        Call<BaseResponse> usersCall = RestClient.getClient().searchUsers(authToken, searchValue, isFavoriteMember);

        APIHelper.enqueueWithRetry(usersCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                hideProgress();
                // Stale results are dropped: if "a" was sent and the text is "ab" by the time it
                // returns, the list for "a" is ignored.
                if (!requestedSearchValue.equals(searchValue)) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {

                    // A TypeToken is needed because Gson cannot recover the ArrayList element type
                    // from the erased generic class.
                    Type usersListType = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                    }.getType();
                    ArrayList<AddActivityUserUnitBoardModel> users = new ArrayList<>();
                    ArrayList<AddActivityUserUnitBoardModel> itemList = new Gson().fromJson(response.body().getResponseResult().toString(), usersListType);

                    if (itemList != null) {
                        // The -1 row is added only when there is no search text, so search results
                        // never contain it.
                        AddActivityUserUnitBoardModel prodet = new AddActivityUserUnitBoardModel("Share with all", -1);
                        if (searchValue.isEmpty()) {
                            users.add(prodet);
                        }

                        users.addAll(itemList);
                        // setValue runs the LiveData observer, which replaces or appends rows from
                        // this list before the refresh indicators are cleared.
                        usersModel.setValue(users);
                        mSwipeRefreshLayout.setEnabled(true);
                        pbLoadMore.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // This triggers the empty-state check in the adapter's data observer.
                        adapter.notifyDataSetChanged();
                        // The qualified name reaches the field, because the parameter isFirstTime
                        // hides it inside this method.
                        if (ShareActivityWithActivity.this.isFirstTime) {
                            adapter.setupAlreadySelect();
                            ShareActivityWithActivity.this.isFirstTime = false;
                        }

                    }

                } else {
                    mSwipeRefreshLayout.setEnabled(true);
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                // The failed request's method, headers, body (an empty string when there is none)
                // and URL are recorded together with the error.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
                mSwipeRefreshLayout.setEnabled(true);
                pbLoadMore.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);


            }
        });
    }


    private void observerUsersList() {
        pbLoadMore.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);


        // This is bound to the activity's lifecycle, so updates are delivered only while the
        // screen is active.
        usersModel.observe(this, users -> {
            ArrayList<AddActivityUserUnitBoardModel> usersList = new ArrayList<>();


            // The literal "*all*" is never passed on to the adapter as its search value.
            if (!searchValue.equals("*all*")) {
                adapter.setSearchValue(searchValue);
            }

            // While a page is loading the rows are appended, and an empty page turns off further
            // paging; otherwise the whole list is replaced.
            if (isLoadingMore) {
                adapter.loadMoreList(users);
                if (users.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                adapter.setRefreshList(users);
            }


        });


    }


    @OnClick({R.id.btnShareActivity,R.id.ibClear})
    protected void onClickListener(View v) {
        switch (v.getId()) {
           case R.id.ibClear:
                // Clearing the text fires onTextChanged, which hides this button and reloads the
                // unfiltered list.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
            case R.id.btnShareActivity:
                // The -1 row is skipped, so a selection of [-1, 4, 9] returns [4, 9].
                ArrayList<Integer> selectIds = new ArrayList<>();
                if (adapter.getSelectedMembersList()!=null){
                    for (int i=0;i<adapter.getSelectedMembersList().size();i++){
                        if (adapter.getSelectedMembersList().get(i).getId()!=-1){
                            selectIds.add(adapter.getSelectedMembersList().get(i).getId());
                        }
                    }
                }
                // The ids go back under "sharedIds" with RESULT_OK, and the screen then closes.
                Intent intent = new Intent();
                intent.putExtra("sharedIds",selectIds);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The interface callback does the same re-check as the listener set in setupAdapter.
     */
    @Override
    public void onRowClicked(int position, AddActivityUserUnitBoardModel model) {
        checkAndUpdateActionButtonEnablity();
    }


}

/*
 * Lets the user choose users to share an activity or a collaboration board with, and returns the
 * chosen ids and user models to the caller as the activity result. onCreate reads the previous
 * selection from the intent, then initObjects wires search, pull-to-refresh and the list adapter
 * before the first request. Each search change or refresh calls fetchUsersFromServer, whose parsed
 * response goes through the usersModel LiveData into the adapter; responses for an older search
 * are dropped. A sentinel row with id -1 ("Share with all") is added to unfiltered results and
 * filtered out again when the result is built.
 */
package com.lormetra.indicators.activities;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.ShareActivityWithRecyclerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.ShareWithUsersModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareActivityWithActivity extends BaseActivity implements ShareActivityWithRecyclerAdapter.AdapterListener {
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageView ibToolbarBack;

    @BindView(R.id.ibToolbarRight)
    ImageView ibToolbarRight;
    @BindView(R.id.llEmptyView)
    View llEmptyView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMembersList)
    RecyclerView rvMembersList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    @BindView(R.id.btnShareActivity)
    Button btnShareActivity;

    /**
     * Set right after the first request is queued and cleared after the first successful list
     * load, so the previous selection is applied to the adapter only once.
     */
    private boolean isFirstTime = false;
    private TextView tvEmptyMsg;
    private ImageView emptyImage;
    /**
     * The text currently in the search box; the response handler compares it against the text a
     * request was made with.
     */
    private String searchValue = "";
    /**
     * Users chosen before this screen opened; passed to the adapter and applied with
     * setupAlreadySelect after the first load. It is null when the USER_LIST extra is absent.
     */
    private ArrayList<ShareWithUsersModel> alreadySelectedIds = null;
    private boolean fromCollaborationBoard = false;
    private boolean hideButton = false;
    /**
     * Carries each parsed user list from the network callback to the observer registered in
     * observerUsersList.
     */
    private MutableLiveData<ArrayList<AddActivityUserUnitBoardModel>> usersModel;
    /**
     * isLoadingMore makes the observer append instead of replace; shouldLoadMore becomes false
     * once an appended page comes back empty.
     */
    private boolean isLoadingMore, shouldLoadMore;
    private ShareActivityWithRecyclerAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_share_with;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        if (getIntent() != null) {
            fromCollaborationBoard = getIntent().getBooleanExtra("FROM_COLLABORATION_BOARD", false);
            // hide button if true
            hideButton = getIntent().getBooleanExtra("HIDE_BUTTON", false);
            // With the button hidden, a back press confirms the selection instead (see
            // onBackPressed). This needs btnShareActivity already bound at this point.
            if (hideButton) {
                btnShareActivity.setVisibility(View.GONE);
            }
            if (!fromCollaborationBoard) {
                // The cast assumes the caller put an IndicatorStemexDetails under this key; if the
                // extra is missing, the getter call on null fails.
                IndicatorStemexDetails stemexDetails = (IndicatorStemexDetails) getIntent().getSerializableExtra("indicatorStemeXeDetails");
                alreadySelectedIds = stemexDetails.getShareWithUsersModels();
            } else {
                // for collaboration board screen
                alreadySelectedIds = (ArrayList<ShareWithUsersModel>) getIntent().getSerializableExtra("USER_LIST");
            }
        }
        // Created before initObjects because observerUsersList subscribes to it and the first
        // fetch posts into it.
        usersModel = new MutableLiveData<>();
        initViews();
        initObjects();
    }

    @Override
    public void onBackPressed() {
        // When the share button is hidden, back is the only way to confirm, so it finishes with
        // RESULT_OK and the current selection rather than cancelling.
        if (hideButton) {
            actionPerformOnShareButton();
        } else {
            super.onBackPressed();
        }
    }

    private void initViews() {
        emptyImage = llEmptyView.findViewById(R.id.empty_image);
        tvEmptyMsg = llEmptyView.findViewById(R.id.empty_text);
        emptyImage.setImageResource(R.drawable.ic_activity_empty);
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(fromCollaborationBoard ? R.string.share_board_with : R.string.share_activity_with);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        flFilterView.setVisibility(View.GONE);
        tvEmptyMsg.setText(R.string.users_are_loading);
        IndicatorKTXKt.setupKeyboardHideListener(this, llParent);
        // Starts disabled; checkAndUpdateActionButtonEnablity enables it once a real user is
        // selected.
        btnShareActivity.setEnabled(false);
    }

    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
        observerUsersList();
        // isFirstTime is set after the request is queued, which relies on the response handler
        // running later rather than inside fetchUsersFromServer; otherwise setupAlreadySelect
        // would be skipped.
        fetchUsersFromServer(true);
        isFirstTime = true;
    }

    private void setupSearchView() {
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Offline edits are ignored entirely, so searchValue keeps the last text a request
                // was made for and the list stays as it was.
                if (!isNetworkConnected())
                    return;
                // Every keystroke starts a new request; older replies are discarded in onResponse
                // because they no longer match searchValue.
                searchValue = charSequence.toString();
                // Both branches refetch; only the clear button's visibility differs.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    fetchUsersFromServer(true);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    fetchUsersFromServer(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary)); //set color of ProgressBar
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull is refused while offline or while a load-more page is pending, and the
            // spinner is stopped at once so it does not stay shown.
            if (isNetworkConnected() && !isLoadingMore)
                fetchUsersFromServer(true);
            else
                mSwipeRefreshLayout.setRefreshing(false);
        });

    }

    /**
     * Resets to disabled and gray first, then enables only when the selection holds something
     * other than the sentinel alone. For example, a selection of just the id -1 row stays
     * disabled, while the -1 row plus the user with id 5 enables the button.
     */
    private void checkAndUpdateActionButtonEnablity() {
        btnShareActivity.setEnabled(false);
        btnShareActivity.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (adapter.getSelectedMembersList() != null && adapter.getSelectedMembersList().size() > 0) {
            if (adapter.getSelectedMembersList().size() == 1 && adapter.getSelectedMembersList().get(0).getId() == -1) {
                return;
            }
            // Alpha is only raised here, never lowered by this method.
            btnShareActivity.setAlpha(1);
            btnShareActivity.setEnabled(true);
            btnShareActivity.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private void setupAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvMembersList.setLayoutManager(mLayoutManager);
        adapter = new ShareActivityWithRecyclerAdapter(alreadySelectedIds);
        adapter.setMultiSelectionEnabled(true);
        // Only whole-data onChanged is handled, so the empty view is rechecked on
        // notifyDataSetChanged but not on per-item notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                // With no rows, the message says no users exist, or that nothing was found when a
                // search is active.
                if (adapter.getItemCount() == 0) {
                    tvEmptyMsg.setText(R.string.no_user_available);
                    if (!CommonObjects.testEmpty(searchValue)) {
                        tvEmptyMsg.setText(getString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Both this listener and onRowClicked recompute the button state after a selection change.
        adapter.setAdapterListener((position, item) -> checkAndUpdateActionButtonEnablity());
        rvMembersList.setAdapter(adapter);
    }

    private void fetchUsersFromServer(boolean isRefreshing) {

        // Offline, notifyDataSetChanged still runs the empty-view check above so an empty list
        // shows its message, and no request is made.
        if (!isNetworkConnected()) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Only a fresh load re-allows paging; during load-more the footer spinner is shown
        // instead.
        if (!isLoadingMore) {
            shouldLoadMore = true;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        // A refresh shows the pull spinner and clears the adapter's search value until the
        // observer sets the current one; a non-refresh load instead disables pulling until the
        // response handler re-enables it.
        if (isRefreshing) {
            mSwipeRefreshLayout.setRefreshing(true);
            // Normalises a value the helper treats as empty to "", so the isEmpty check in the
            // response handler sees it as no search.
            if (CommonObjects.testEmpty(searchValue)) {
                searchValue = "";
            }
            adapter.setSearchValue("");
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // Captured per request so the callback can tell whether the user typed something newer in
        // the meantime.
        final String requestedSearchValue = searchValue;
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient()
                .searchUsers(IndicatorPreference.Companion.getInstance()
                        .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), searchValue, false),
                new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        IndicatorKTXKt.hideProgress();
                        // Drops stale results: if "an" and then "ann" are requested and the "an"
                        // reply arrives last, "an" no longer equals searchValue "ann", so it is
                        // ignored and the spinner is left for the "ann" reply.
                        if (!requestedSearchValue.equals(searchValue)) {
                            return;
                        }
                        if (response.isSuccessful() && response.body() != null) {
                            Type type = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                            }.getType();
                            ArrayList<AddActivityUserUnitBoardModel> list = new ArrayList<>();
                            // The payload is rendered with toString and parsed as a JSON array of
                            // user models using the type token above.
                            ArrayList<AddActivityUserUnitBoardModel> result = new Gson().fromJson(response.body().getResponseResult().toString(), type);
                            if (result != null) {
                                AddActivityUserUnitBoardModel model = new AddActivityUserUnitBoardModel("Share with all", -1);
                                // The sentinel row is added first only for an unfiltered,
                                // non-empty result: 3 users with an empty search give 4 rows with
                                // "Share with all" at index 0, while 2 matches for "jo" give just
                                // 2 rows.
                                if (searchValue.isEmpty() && result.size() > 0)
                                    list.add(model);
                                list.addAll(result);
                                // setValue on the main thread delivers to an active observer right
                                // away, so the adapter holds the new list before
                                // notifyDataSetChanged and setupAlreadySelect below.
                                usersModel.setValue(list);
                                mSwipeRefreshLayout.setEnabled(true);
                                pbLoadMore.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                adapter.notifyDataSetChanged();
                                if (isFirstTime) {
                                    adapter.setupAlreadySelect();
                                    isFirstTime = false;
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
                        IndicatorKTXKt.hideProgress();
                        mSwipeRefreshLayout.setEnabled(true);
                        pbLoadMore.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void observerUsersList() {
        pbLoadMore.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        usersModel.observe(this, list -> {
            // The "*all*" value is kept out of the adapter's search value; any other text,
            // including empty, is passed on.
            if (!searchValue.equals("*all*")) {
                adapter.setSearchValue(searchValue);
            }
            if (isLoadingMore) {
                adapter.loadMoreList(list);
                // An empty appended page means there are no more rows, so further paging stops.
                if (list.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                adapter.setRefreshList(list);
            }
        });
    }

    /**
     * Builds the result from the adapter's selection minus the sentinel: a selection of ids -1, 7
     * and 9 returns sharedIds [7, 9] and the two matching user models, in selection order.
     */
    private void actionPerformOnShareButton() {
        ArrayList<Integer> sharedIds = new ArrayList<>();
        ArrayList<AddActivityUserUnitBoardModel> sharedUsers = new ArrayList<>();
        if (adapter.getSelectedMembersList() != null) {
            for (int i = 0; i < adapter.getSelectedMembersList().size(); i++) {
                if (adapter.getSelectedMembersList().get(i).getId() != -1) {
                    sharedIds.add(adapter.getSelectedMembersList().get(i).getId());
                    sharedUsers.add(adapter.getSelectedMembersList().get(i));
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("sharedIds", sharedIds);
        intent.putExtra("sharedUsers", sharedUsers);
        // The result is RESULT_OK even when nothing was selected, in which case both lists are
        // empty.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.btnShareActivity, R.id.ibClear})
    protected void onClickListener(View mView) {
        switch (mView.getId()) {
            case R.id.btnShareActivity:
                actionPerformOnShareButton();
                break;
            case R.id.ibClear:
                // Only non-empty text is cleared; setting "" fires onTextChanged, which hides the
                // clear button and reloads the full list.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRowClicked(int position, AddActivityUserUnitBoardModel item) {
        checkAndUpdateActionButtonEnablity();
    }
}

/*
 * Shows one board's items as a paged, searchable list, with the kind picked by the entityType
 * extra: 1 loads key results, 3 loads tactics and any other value loads key points, in pages of
 * 20. getKeyPointsData is the central loader. Search text, pull-to-refresh, the end-of-list scroll
 * listener, popup-menu actions and returning screens all set pageIndex and isLoadMore, then call
 * it, and it merges each page into the shared responseResultSuccess that the adapter renders.
 * getMeasuresData expands one row by splicing its measures into that same list. For type 3 the add
 * button opens a panel that can also link projects from a host data provider, leaving out ids
 * already in linkedProjectList.
 */
package com.lormetra.indicators.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.stemexeframework.IStemexeHost;
import com.android.stemexeframework.StemexeDataProvider;
import com.android.stemexeframework.StemexeProviderData;
import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.extras.Board;
import com.lormetra.indicators.data.models.AllowedAction;
import com.lormetra.indicators.data.models.MeasureViewModel;
import com.lormetra.indicators.data.models.ResponseResultSuccess;
import com.lormetra.indicators.data.models.ResponseDTO;
import com.lormetra.indicators.data.models.SelectionModel;
import com.lormetra.indicators.data.models.SourceSystemData;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.WeekDays;
import com.lormetra.indicators.data.models.base.MainResponse;
import com.lormetra.indicators.data.models.requests.LinkProjectRequest;
import com.lormetra.indicators.data.models.requests.LinkedProject;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment;
import com.lormetra.indicators.utils.IndicatorAPIHelper;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.ErrorType;
import com.lormetra.indicators.views.EndlessRecyclerViewScrollListener;
import com.lormetra.indicators.views.PopupDialogHelper;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreCardKeyResultsActivity extends BaseActivity {


    @BindView(R2.id.ibToolbarBack)
    ImageView ibToolbarBack;
    @BindView(R2.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R2.id.newJobButton)
    LinearLayout newJobButton;
    @BindView(R2.id.newJobTitle)
    TextView newJobTitle;
    @BindView(R2.id.emptyDesc)
    TextView emptyDesc;
    @BindView(R2.id.add_job_button)
    ImageView add_job_button;
    @BindView(R2.id.linkProjectButton)
    LinearLayout linkProjectButton;

    @BindView(R2.id.option_container)
    LinearLayout optionContainer;

    @BindView(R2.id.root_layout)
    FrameLayout rootLayout;
    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.emptyView)
    View emptyView;
    @BindView(R2.id.pbLoadMore)
    ProgressBar pbLoadMore;

    /**
     * True while a next-page request is in flight. It keeps onLoadMore from sending a second
     * request, makes the response append and only notify the adapter instead of rebuilding it, and
     * swaps the blocking progress for the footer bar. Every reload of page 1 sets it back to false
     * first.
     */
    public Boolean isLoadMore = false;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.add_board_button)
    ImageView add_board_button;
    @BindView(R2.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R2.id.ibClear)
    ImageButton ibClear;
    /**
     * The current search text, sent as the filter with every page request. When it is empty, the
     * header count and search bar are updated from page 1, and a non-empty value switches the
     * count to the size of the page just received.
     */
    private String keyword = "";
    @BindView(R2.id.searchRootLayout)
    View searchRootLayout;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by the RecyclerView and every EndlessRecyclerViewScrollListener built in
     * setupLoadMore, so it must be assigned before the first response arrives or the search text
     * changes.
     */
    private LinearLayoutManager llm;
    private IndicatorsStemexListRecyclerAdapter indicatorsStemexListRecyclerAdapter;
    /**
     * Kept so setupLoadMore can remove the old listener before adding a new one, which leaves at
     * most one load-more listener attached at a time.
     */
    private EndlessRecyclerViewScrollListener loadMoreListener;

    /**
     * Request codes for startActivityForResult. onActivityResult reloads page 1 when any of them
     * comes back with RESULT_OK, and passes RESULT_OK on to this screen's caller.
     */
    public static final int PARAM_REQUEST_CODE_KEYPOINT_CHANGED = 10;
    public static final int PARAM_REQUEST_CODE_ADD_JOB = 1;
    public static final int PARAM_REQUEST_CODE_ADD_MEASURE = 2;
    public static final int PARAM_REQUEST_CODE_ADD_RESULTS = 3;
    private final boolean isThisScreenUpdated = false;

    /**
     * Read from the "board" extra in onCreate. It supplies the board id and the label texts, and
     * it is handed to the adapter and to each add or edit screen.
     */
    private Board currentBoard;
    private int boardId;
    /**
     * Chooses both the list endpoint in getKeyPointsData (1, 3, anything else) and what the add
     * button does in onCreate (1, 2, 3). It defaults to 1 when the extra is missing.
     */
    private int entityType;
    /**
     * The single object the adapter renders. resetView swaps in a fresh instance with empty lists,
     * and the adapter built before the swap keeps pointing at the old instance until the next full
     * load calls initializeAdapter.
     */
    private ResponseResultSuccess responseResultSuccess;
    private String label;
    /**
     * Ids of projects already linked to this board. It stays null until getLinkedProjects first
     * succeeds, and while it is null the link picker adds no projects at all.
     */
    private List<Integer> linkedProjectList;


    @Override
    public int layoutId() {
        return R.layout.activity_score_card_key_results;
    }

    /**
     * One-based page number sent with every list request. onLoadMore increments it,
     * retryLoadMoreLater rolls it back by one, and search, refresh, menu actions and returning
     * screens reset it to 1.
     */
    public int pageIndex = 1;

    @BindView(R2.id.totalCountTextView)
    TextView totalCountTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Pans the window to keep the focused search field visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        currentBoard = (Board) intent.getSerializableExtra("board");
        entityType = intent.getIntExtra("entityType", 1);
        boardId = currentBoard.getId();
        label = currentBoard.getMeasuresLabelText();
        // Only a first title: getKeyPointsData replaces it with the label for the current entity
        // type before the first request is sent.
        tvToolbarTitle.setText(label);
        progressBar.setVisibility(View.GONE);
        setUpToolbar();
        initViews();
        llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        initializeData(true, false);
        setupRefreshLayout();
        // The add action depends on entityType. Type 1 opens the add-results screen with code 3,
        // type 2 opens the add-measures screen with code 2, and type 3 opens the job and link
        // panel. Any other value does nothing. getKeyPointsData makes this button visible only
        // when the server lists an allowed action with id 1.
        add_board_button.setOnClickListener(v -> {

            switch (entityType) {
                case 1: {
                    Intent intent1 = AddResultsActivity.Companion.getIntent(getBaseContext(), currentBoard, null);
                    startActivityForResult(intent1, PARAM_REQUEST_CODE_ADD_RESULTS);
                    break;
                }
                case 2: {
                    Intent myIntent = AddMeasuresActivity.Companion.getIntent(getBaseContext(), currentBoard, null, false, true);
                    startActivityForResult(myIntent, PARAM_REQUEST_CODE_ADD_MEASURE);
                    break;
                }
                case 3: {
                    actionPerformOnAddJob();
                    break;
                }
            }
        });
    }

    /**
     * The text is the same in every branch and reads the toolbar title, which getKeyPointsData
     * sets just before calling here. For any entityType other than 1 or 2, it also refreshes
     * linkedProjectList. Because this runs on every list request and on showEmptyView, type 3
     * screens re-fetch the linked ids often.
     */
    private void setRelevantEmptyText(int enterityId) {
        if (entityType == 1) {
            emptyDesc.setText(getString(R.string.it_seems_no_dash_created_for_you_yet, tvToolbarTitle.getText().toString()));
        } else if (entityType == 2) {
            emptyDesc.setText(getString(R.string.it_seems_no_dash_created_for_you_yet, tvToolbarTitle.getText().toString()));
        } else {
            getLinkedProjects(enterityId);
            emptyDesc.setText(getString(R.string.it_seems_no_dash_created_for_you_yet, tvToolbarTitle.getText().toString()));
        }
    }

    /**
     * Sends the board id with the stored access token. On an HTTP success, the list becomes the
     * returned ids, or an empty list when the body or result is missing. On a non-success status
     * or a network failure, the previous value, which may still be null, is left as it was.
     */
    private void getLinkedProjects(int enterityId) {
        RestClient.Companion.getDefaultClient().getLinkedProjects(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), enterityId)
                .enqueue(new Callback<MainResponse<List<Integer>>>() {
                    @Override
                    public void onResponse(@NotNull Call<MainResponse<List<Integer>>> call, @NotNull Response<MainResponse<List<Integer>>> response) {

                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getResponseResult() != null) {
                                linkedProjectList = response.body().getResponseResult();
                            } else {
                                linkedProjectList = new ArrayList<>();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<MainResponse<List<Integer>>> call, @NotNull Throwable t) {
                    }
                });
    }

    /**
     * Reopens the panel and sets its three listeners again on each call, replacing the earlier
     * ones. Tapping the panel backdrop closes it and restores the plus icon. New job starts
     * AddJobActivity with code 1. The link button, once made visible, stays visible on later
     * openings because nothing here hides it again.
     */
    private void actionPerformOnAddJob() {
        optionContainer.setVisibility(View.VISIBLE);
        add_job_button.setImageResource(R.drawable.ic_action_plus_cross);
        // Linking is offered only when the project source system (id 5) is connected
        if (IndicatorConfig.Companion.getConnectedSourceSystems() != null) {
            for (SourceSystemData item : IndicatorConfig.Companion.getConnectedSourceSystems()) {
                if (item.getSystemId() == 5) {
                    linkProjectButton.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        optionContainer.setOnClickListener(v -> {
            optionContainer.setVisibility(View.GONE);
            add_job_button.setImageResource(R.drawable.ic_icon_action_plus_button);
        });
        newJobButton.setOnClickListener(v -> {
            startActivityForResult(AddJobActivity.Companion.getIntent(getBaseContext(), currentBoard, null), PARAM_REQUEST_CODE_ADD_JOB);
        });

        linkProjectButton.setOnClickListener(v -> {
            optionContainer.setVisibility(View.GONE);
            add_job_button.setImageResource(R.drawable.ic_icon_action_plus_button);
            actionPerformOnLinkToProject();

        });
    }

    /**
     * Does nothing without a module host. Otherwise it asks the host for its data providers, takes
     * the first one whose provider id is "1", loads its items and opens the multi-select screen
     * with request code 123, which onActivityResult turns into a link request. If no provider
     * matches, no progress is shown and no screen opens. The selection screen still opens when no
     * projects remain, and shows its empty message.
     */
    private void actionPerformOnLinkToProject() {
        IStemexeHost host = IndicatorConfig.Companion.getIndicatorModuleHost();
        if (host != null) {
            ArrayList<SelectionModel> itemsList = new ArrayList<>();
            // A holder is needed because the lambda can only capture effectively final locals, and
            // the provider has to be found inside one callback and then used after the loop.
            AtomicReference<StemexeDataProvider> stemexeDataProvider = new AtomicReference<>();
            host.getDataProviders("", childDataProviders -> {
                for (StemexeDataProvider item : childDataProviders) {
                    if (item.getProviderId() != null && item.getProviderId().equals("1")) {
                        stemexeDataProvider.set(item);
                        break;
                    }
                }
                if (stemexeDataProvider.get() != null) {
                    IndicatorKTXKt.showProgress(this);
                    Objects.requireNonNull(stemexeDataProvider.get().getOnGetProviderData()).invoke("", (array, msg) -> {
                        IndicatorKTXKt.hideProgress();
                        if (array != null && array.size() > 0) {
                            for (StemexeProviderData item : array) {
                                if (item.getObjectId() != null) {
                                    // Object ids are parsed with Integer.parseInt, so a
                                    // non-numeric id throws NumberFormatException. Ids found in
                                    // linkedProjectList are left out, so only unlinked projects
                                    // are offered.
                                    if (linkedProjectList != null && !linkedProjectList.contains(Integer.parseInt(item.getObjectId()))) {
                                        itemsList.add(new SelectionModel(Integer.parseInt(Objects.requireNonNull(item.getObjectId())), Objects.requireNonNull(item.getTitle()), false, "", "", ""));
                                    }
                                }
                            }
                        }
                        Intent intent = new Intent(this, ActivitySelectionActivity.class);
                        intent.putExtra("FOR_PROJECTS", true);
                        intent.putExtra("DATA_SET", itemsList);
                        intent.putExtra("TOOLBAR_LABEL", getString(R.string.link_to_project));
                        intent.putExtra("MULTI_SELECTION_STATUS", true);
                        intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", getString(R.string.link));
                        intent.putExtra("EMPTY_MSG", "No Projects Available To Link");
                        startActivityForResult(intent, 123);
                        return null;
                    });

                }
                return null;
            });
        }
    }

    /**
     * Every text change, including each typed character and the clear button, starts a fresh
     * page-1 load. Both branches reset paging, re-attach the load-more listener and call
     * initializeData without the blocking dialog. The non-empty branch also drops the adapter
     * reference and shows the clear button, and the empty branch hides it.
     */
    private void initViews() {

        indicatorsStemexListRecyclerAdapter = null;
        ibClear.setOnClickListener(v -> {
            etSearch.setText("");
        });
        etSearch.setHint(R.string.hint_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                keyword = charSequence.toString();
                if (CommonObjects.testEmpty(keyword)) {
                    ibClear.setVisibility(View.GONE);
                    pageIndex = 1;
                    isLoadMore = false;
                    setupLoadMore();
                    initializeData(false, true);
                } else {
                    pageIndex = 1;
                    ibClear.setVisibility(View.VISIBLE);
                    indicatorsStemexListRecyclerAdapter = null;
                    isLoadMore = false;
                    setupLoadMore();
                    initializeData(false, true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        keyword = "";
    }

    /** A failed next page is asked for again on the next scroll to the end. */
    private void retryLoadMoreLater() {
        if (isLoadMore) {
            isLoadMore = false;
            pageIndex--;
            pbLoadMore.setVisibility(View.GONE);
            setupLoadMore();
        }
    }

    /**
     * The listener ignores its own page argument and advances pageIndex instead. It fetches only
     * when online and when no page is already in flight. Setting isLoadMore before the call makes
     * getKeyPointsData append the page rather than replace the list.
     */
    private void setupLoadMore() {
        recyclerView.removeOnScrollListener(loadMoreListener);
        recyclerView.addOnScrollListener(loadMoreListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (isNetworkConnected() && !isLoadMore) {
                    isLoadMore = true;
                    pageIndex++;
                    getKeyPointsData(true, false);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        });
    }


    /**
     * Each list and WeekDays is created fresh, so later code can add to or read the ungrouped list
     * without null checks.
     */
    public void resetView() {
        responseResultSuccess = new ResponseResultSuccess();
        responseResultSuccess.setUngrouped(new ArrayList<>());
        responseResultSuccess.setNewAssigned(new ArrayList<>());
        responseResultSuccess.setWeekDays(new WeekDays());
        responseResultSuccess.setGroups(new ArrayList<>());
    }


    /**
     * resetView must run first, so a page-1 load starts from an empty list. isProgress true shows
     * the blocking dialog, and false shows the inline bar unless a swipe refresh is running.
     */
    private void initializeData(boolean isProgress, boolean shouldRefresh) {
        resetView();
        getKeyPointsData(isProgress, shouldRefresh);
    }

    /**
     * The count and search bar are hidden for type 2 or when the first page is empty, and shown
     * otherwise.
     */
    public void setupHeaderData(ResponseResultSuccess resultSuccess) {
        // Uses the server's total count, not the size of the page. For example, a total of 12 with
        // the label "Goals" shows "12 Goals".
        totalCountTextView.setText(resultSuccess.getTotalCount() + " " + label);
        totalCountTextView.setVisibility(View.VISIBLE);
        searchRootLayout.setVisibility(View.VISIBLE);
        if (entityType == 2) {
            totalCountTextView.setVisibility(View.GONE);
            searchRootLayout.setVisibility(View.GONE);
        }
        if (resultSuccess.getUngrouped() == null || (resultSuccess.getUngrouped() != null && resultSuccess.getUngrouped().size() == 0)) {
            totalCountTextView.setVisibility(View.GONE);
            searchRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches every measure of one item in a single request, using a page size of 100000 together
     * with the current pageIndex. It then rebuilds the shared list from oldGroups with those
     * measures placed as rows after that item. Progress handling mirrors getKeyPointsData. During
     * a load-more, an empty result returns without touching the adapter.
     */
    public void getMeasuresData(boolean isProgress, UnGrouped currentMeasuresItem, ArrayList<UnGrouped> oldGroups) {
        if (isProgress) {
            if (!isLoadMore) {
                IndicatorKTXKt.showProgress(this);
            }
        } else {
            if (!swipeRefreshLayout.isRefreshing() && (!isLoadMore)) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (isLoadMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        Call<BaseResponse> call;
        call = RestClient.Companion.getDefaultClient().getAllByKeyPointWithPaging(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), pageIndex, 100000, currentMeasuresItem.getId());
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (!isProgress)
                        progressBar.setVisibility(View.GONE);
                    IndicatorKTXKt.hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (response.body() != null) {
                        BaseResponse mainResponse = response.body();
                        if (mainResponse.responseCode == 2000) {
                            if (mainResponse.responseResult != null) {
                                Gson gson = new Gson();
                                ResponseResultSuccess responseResultSuccessMeasure = gson.fromJson(mainResponse.responseResult.toString(), ResponseResultSuccess.class);
                                responseResultSuccess.setKeyPointSigned(responseResultSuccessMeasure.isKeyPointSigned());
                                if ((responseResultSuccessMeasure.getUngrouped() == null || (responseResultSuccessMeasure.getUngrouped() != null && responseResultSuccessMeasure.getUngrouped().size() == 0)) && isLoadMore) {
                                    return;
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);

                                // The splice is applied only while the search box is empty. With
                                // search text, the list stays as it was, but the adapter is still
                                // notified. For example, oldGroups [A, B, C] with B as the current
                                // item gives [A, B expanded, B's measures, C], and every other row
                                // ends up collapsed.
                                if (etSearch.getText().toString().isEmpty() || etSearch.length() == 0) {
                                    // Rebuild the list with the fetched measures placed after the expanded key point
                                    ArrayList<UnGrouped> finalList = new ArrayList<>();
                                    boolean flag = false;
                                    for (UnGrouped oldObject : oldGroups) {
                                        if (oldObject.getId().equals(currentMeasuresItem.getId())) {
                                            oldObject.setMeasureRow(false);
                                            oldObject.setExpanded(true);
                                            finalList.add(oldObject);
                                            flag = true;
                                            continue;
                                        } else if (!oldObject.isMeasureRow() & flag) {
                                            for (UnGrouped object : responseResultSuccessMeasure.getUngrouped()) {
                                                // Each measure row takes its title from its own key
                                                // result, but takes its cut-off date and lock state
                                                // from the parent item, so it shows the same cut-off
                                                // date and lock state as its parent row.
                                                object.setTitle(object.getKeyResult().getTitle());
                                                object.setCutOffDate(currentMeasuresItem.getCutOffDate());
                                                object.setLocked(currentMeasuresItem.isLocked());
                                                object.setMeasureRow(true);
                                                finalList.add(object);
                                            }
                                            flag = false;
                                        }
                                        oldObject.setMeasureRow(false);
                                        oldObject.setExpanded(false);
                                        finalList.add(oldObject);
                                    }
                                    // Still set only when no non-measure row followed the current
                                    // item. Its measures are then appended at the end.
                                    if (flag) {
                                        for (UnGrouped object : responseResultSuccessMeasure.getUngrouped()) {
                                            object.setTitle(object.getKeyResult().getTitle());
                                            object.setCutOffDate(currentMeasuresItem.getCutOffDate());
                                            object.setLocked(currentMeasuresItem.isLocked());
                                            object.setMeasureRow(true);
                                            finalList.add(object);
                                        }
                                    }
                                    responseResultSuccess.setUngrouped(finalList);

                                }

                            }
                        }
                        // Also runs when the response code is not 2000 or the result is null, so
                        // the adapter must already exist by the time any measure load returns.
                        indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                        if (responseResultSuccess != null && responseResultSuccess.getUngrouped() != null) {
                            new Handler().postDelayed(() -> {
                                try {
                                    // indexOf matches by equals. When the item is not found, it
                                    // returns -1, and any exception thrown by the scroll is
                                    // swallowed. The call runs 50 ms after the adapter
                                    // notification.
                                    recyclerView.smoothScrollToPosition(responseResultSuccess.getUngrouped().indexOf(currentMeasuresItem));
                                } catch (Exception ignored) {
                                }
                            }, 50);

                        }
                    }
                } else {
                    if (!isProgress)
                        progressBar.setVisibility(View.GONE);
                    IndicatorKTXKt.hideProgress();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                if (!isProgress)
                    progressBar.setVisibility(View.GONE);
                IndicatorKTXKt.hideProgress();
                showEmptyView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void changeButtonVisibility(Boolean isVisible) {
        if (isVisible) {
            add_board_button.setVisibility(View.VISIBLE);
        } else {
            add_board_button.setVisibility(View.GONE);
        }
    }

    /**
     * The central loader. Its endpoint is chosen by entityType, with 20 rows per page, and each
     * call also refreshes the toolbar title and the new-job text. For a load-more, only the footer
     * bar shows; otherwise it shows the blocking dialog or the inline bar. On a non-success
     * status, it rolls back a pending load-more. On a network failure, it does the same for a
     * load-more and shows the empty view for any other load.
     */
    public void getKeyPointsData(boolean isProgress, boolean shouldRefresh) {
        if (isProgress) {
            if (!isLoadMore) {
                IndicatorKTXKt.showProgress(this);
            }
        } else {
            if (!swipeRefreshLayout.isRefreshing() && (!isLoadMore)) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        if (isLoadMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        Call<BaseResponse> call;
        label = currentBoard.getMeasuresLabelText();
        if (entityType == 1) {
            call = RestClient.Companion.getDefaultClient(false).getKeyResultByBoard(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), pageIndex, 20, boardId, keyword);
            label = currentBoard.getKeyResultsLabelText();
        } else if (entityType == 3) {
            call = RestClient.Companion.getDefaultClient(false).getTacticByBoard(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), pageIndex, 20, boardId, keyword);
            label = currentBoard.getTacticsLabelText();
        } else {
            call = RestClient.Companion.getDefaultClient(false).getKeyPointByBoard(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), pageIndex, 20, boardId, keyword);
            label = currentBoard.getMeasuresLabelText();
        }
        tvToolbarTitle.setText(label);
        newJobTitle.setText(getString(R.string.new_job, label));
        setRelevantEmptyText(currentBoard.getId());
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (!isProgress)
                        progressBar.setVisibility(View.GONE);
                    IndicatorKTXKt.hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (response.body() != null) {
                        BaseResponse mainResponse = response.body();
                        if (mainResponse.responseCode == 2000) {
                            if (mainResponse.responseResult != null) {
                                Gson gson = new Gson();
                                ResponseResultSuccess responseResultSuccessKeyPoint = gson.fromJson(mainResponse.responseResult.toString(), ResponseResultSuccess.class);
                                responseResultSuccess.setAllowedActionList(responseResultSuccessKeyPoint.getAllowedActionList());
                                // Only an allowed action with id 1 changes anything here: it makes
                                // the add button visible. If no such action is present, the
                                // button's visibility is left unchanged.
                                for (AllowedAction item : responseResultSuccessKeyPoint.getAllowedActionList()) {
                                    if (item.getActionID() == 1) {
                                        changeButtonVisibility(true);
                                        break;
                                    }
                                }
                                if (pageIndex == 1 && (keyword == null || keyword.isEmpty())) {
                                    setupHeaderData(responseResultSuccessKeyPoint);
                                }
                                // An empty first page shows "0 <label>" and the empty view. An
                                // empty later page just returns, which leaves isLoadMore true, so
                                // the scroll listener makes no further requests until a reload
                                // resets it. In both cases the return also skips the adapter work
                                // below.
                                if (responseResultSuccessKeyPoint.getUngrouped() == null || (responseResultSuccessKeyPoint.getUngrouped() != null && responseResultSuccessKeyPoint.getUngrouped().size() == 0)) {
                                    if (pageIndex <= 1) {
                                        totalCountTextView.setText("0 " + label);
                                        showEmptyView();
                                    }
                                    return;
                                }
                                if (keyword != null && !keyword.isEmpty()) {
                                    // While searching, the count shows the number of rows in the
                                    // page just received, not a running total. For example, seven
                                    // matches on page 1 show "7 Goals".
                                    totalCountTextView.setText(responseResultSuccessKeyPoint.getUngrouped().size() + " " + label);
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);

                                // Page 1 replaces the list and later pages append to it, with or
                                // without search text.
                                if (pageIndex == 1) {
                                    responseResultSuccess.setUngrouped(new ArrayList<>());
                                }

                                // Adds to the shared list that the adapter already holds. For
                                // example, page 1 gives 20 rows, and page 2 brings the list to 40
                                // before notifyDataSetChanged.
                                responseResultSuccess.getUngrouped().addAll(responseResultSuccessKeyPoint.getUngrouped());
                            }
                        }
                        // A load-more page only needs a refresh of the existing adapter. Any other
                        // load builds a new adapter and replaces the scroll listener.
                        if (isLoadMore) {
                            isLoadMore = false;
                            indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                        } else {
                            // Also reached when the response code is not 2000. In that case the
                            // new adapter shows whatever the shared result currently holds, which
                            // after resetView is an empty list.
                            initializeAdapter(responseResultSuccess);
                            setupLoadMore();
                        }
                    }
                } else {
                    if (!isProgress)
                        progressBar.setVisibility(View.GONE);
                    IndicatorKTXKt.hideProgress();
                    retryLoadMoreLater();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                if (!isProgress)
                    progressBar.setVisibility(View.GONE);
                IndicatorKTXKt.hideProgress();
                if (isLoadMore) {
                    retryLoadMoreLater();
                } else {
                    showEmptyView();
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The adapter receives the same responseResultSuccess instance that later pages add to, which
     * is why a load-more only needs notifyDataSetChanged.
     */
    private void initializeAdapter(ResponseResultSuccess responseResultSuccess) {
        indicatorsStemexListRecyclerAdapter = new IndicatorsStemexListRecyclerAdapter(currentBoard, this, responseResultSuccess, recyclerView, entityType);
        recyclerView.setAdapter(indicatorsStemexListRecyclerAdapter);
    }


    /**
     * Sign is hidden once the user has signed, and revoke is hidden otherwise. A signed item also
     * loses edit, delete and log actual. Revise is hidden unless the user may revise. An item with
     * a project id gets log actual renamed to the update-actual text, and actionPerform relies on
     * that title to choose between the server update and the log screen.
     */
    public void showMenu(View view, UnGrouped item) {
        PopupDialogHelper popupDialogHelper = new PopupDialogHelper(rootLayout, view, R.menu.measure_menu, menuItem -> {
            actionPerform(item, menuItem);
            return null;
        }, () -> null);
        if (item.hasLoggedInUserSign && popupDialogHelper.getPopupMenu() != null) {
            popupDialogHelper.getPopupMenu().getMenu().findItem(R.id.sign).setVisible(false);
        } else if (popupDialogHelper.getPopupMenu() != null) {
            popupDialogHelper.getPopupMenu().getMenu().findItem(R.id.revoke).setVisible(false);
        }

        if (item.isSigned && popupDialogHelper.getPopupMenu() != null) {
            popupDialogHelper.getPopupMenu().getMenu().findItem(R.id.edit).setVisible(false);
            popupDialogHelper.getPopupMenu().getMenu().findItem(R.id.delete).setVisible(false);
            popupDialogHelper.getPopupMenu().getMenu().findItem(R.id.log_actual).setVisible(false);
        }
        if (!item.canLoggedInUserRevise && popupDialogHelper.getPopupMenu() != null) {
            popupDialogHelper.getPopupMenu().getMenu().findItem(R.id.revise).setVisible(false);
        }
        if (item.getKeyResult().getPlannexeProjectId() != null) {
            popupDialogHelper.getPopupMenu().getMenu().findItem(R.id.log_actual).setTitle(getString(R.string.update_actual));

        }

        popupDialogHelper.showMenu();
    }

    /**
     * Any HTTP response, whatever its status, hides the progress and reloads page 1. A network
     * failure only hides the progress. revokeMeasure and reviseMeasure below follow the same
     * pattern.
     */
    private void signMeasure(int measureId) {
        IndicatorKTXKt.showProgress(this);
        RestClient.Companion.getDefaultClient(false).signMeasure(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), measureId).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(@NotNull Call<ResponseDTO> call, @NotNull Response<ResponseDTO> response) {
                IndicatorKTXKt.hideProgress();
                pageIndex = 1;
                isLoadMore = false;
                getKeyPointsData(true, true);
            }

            @Override
            public void onFailure(@NotNull Call<ResponseDTO> call, @NotNull Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    private void revokeMeasure(int measureId) {
        IndicatorKTXKt.showProgress(this);
        RestClient.Companion.getDefaultClient(false).revokeMeasure(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), measureId).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(@NotNull Call<ResponseDTO> call, @NotNull Response<ResponseDTO> response) {
                IndicatorKTXKt.hideProgress();
                pageIndex = 1;
                isLoadMore = false;
                getKeyPointsData(true, true);
            }

            @Override
            public void onFailure(@NotNull Call<ResponseDTO> call, @NotNull Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    private void reviseMeasure(int measureId) {
        IndicatorKTXKt.showProgress(this);
        RestClient.Companion.getDefaultClient(false).reviseMeasure(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), measureId).enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(@NotNull Call<ResponseDTO> call, @NotNull Response<ResponseDTO> response) {
                IndicatorKTXKt.hideProgress();
                pageIndex = 1;
                isLoadMore = false;
                getKeyPointsData(true, true);
            }

            @Override
            public void onFailure(@NotNull Call<ResponseDTO> call, @NotNull Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }


    /**
     * Maps the chosen menu entry to its action. The final else covers delete and any other id not
     * matched above, so each of those goes to the confirmation dialog. For log actual, a null
     * title or the update-actual title runs the server update and reloads when it returns true.
     * Any other title opens LogActualActivity with code 1196, and onActivityResult reloads page 1
     * when that screen returns RESULT_OK.
     */
    private void actionPerform(UnGrouped item, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.sign) {
            signMeasure(item.getId());
        } else if (menuItem.getItemId() == R.id.revoke) {
            revokeMeasure(item.getId());
        } else if (menuItem.getItemId() == R.id.revise) {
            reviseMeasure(item.getId());
        } else if (menuItem.getItemId() == R.id.log_actual) {
            if (menuItem.getTitle() == null || menuItem.getTitle().equals(getString(R.string.update_actual))) {
                IndicatorKTXKt.showProgress(this);
                new IndicatorAPIHelper().updateActual(item.getId(), response -> {
                    IndicatorKTXKt.hideProgress();
                    if (response.getData()) {
                        pageIndex = 1;
                        isLoadMore = false;
                        getKeyPointsData(true, true);
                    } else {
                        IndicatorKTXKt.showError(this, new com.lormetra.indicators.utils.java.Error(ErrorType.TOAST, response.getErrorMessage() != null ? response.getErrorMessage() :
                                getString(R.string.something_went_wrong)));
                    }
                    return null;
                });
            } else {
                Intent intent = new Intent(this, LogActualActivity.class);
                intent.putExtra("StemexObject", item);
                intent.putExtra("logActual", true);
                intent.putExtra("groupType", 0);
                intent.putExtra("isComplete", false);
                intent.putExtra("isFromScoreCard", true);
                startActivityForResult(intent, 1196);
            }
        } else if (menuItem.getItemId() == R.id.edit) {
            MeasureViewModel measureViewModel = new MeasureViewModel();
            measureViewModel.setId(item.getId());
            Intent intent = AddMeasuresActivity.Companion.getIntent(this, currentBoard, measureViewModel, false, false);
            startActivityForResult(intent, PARAM_REQUEST_CODE_ADD_MEASURE);

        } else {
            showConfirmationDialog(tvToolbarTitle.getText().toString(), item.getId());
        }
    }

    /**
     * The message includes the toolbar title, which is the list label rather than the item's own
     * title. Confirming sends the delete request for the given id, and cancelling just dismisses
     * the dialog.
     */
    private void showConfirmationDialog(String messageTitle, Integer primaryKey) {
        ConfirmationSSDialogFragment infoDialogFragmentPositiveNegative = ConfirmationSSDialogFragment.newInstance(getString(R.string.delete_confirmation), getString(R.string.measure_delete_msg, messageTitle), getString(R.string.confirm), getString(R.string.cancel), false);
        infoDialogFragmentPositiveNegative.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                actionPerformOnDeleteMenu(primaryKey);
            }

            @Override
            public void onNegativeClicked() {
                infoDialogFragmentPositiveNegative.dismiss();
            }
        });
        infoDialogFragmentPositiveNegative.show(getSupportFragmentManager(), "");
    }


    /**
     * Posts action value 3 for the measure to the DoAction path. A body with code 2000 reloads
     * page 1 and sets RESULT_OK for the caller. Code 3000 shows the server message in a toast. Any
     * other outcome only hides the progress.
     */
    private void actionPerformOnDeleteMenu(Integer measureId) {
        IndicatorKTXKt.showProgress(this);
        RestClient.Companion.getDefaultClient(false).doActionOnMeasure("api/Measure/DoAction", IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), measureId, 3)
                .enqueue(new Callback<MainResponse<Void>>() {
                    @Override
                    public void onResponse(@NotNull Call<MainResponse<Void>> call, @NotNull Response<MainResponse<Void>> response) {
                        IndicatorKTXKt.hideProgress();
                        if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 2000) {
                            pageIndex = 1;
                            isLoadMore = false;
                            getKeyPointsData(true, true);
                            setResult(RESULT_OK);
                        } else if (response.body() != null && response.body().getResponseCode() == 3000)
                            Toast.makeText(ScoreCardKeyResultsActivity.this, response.body().getResponseMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(@NotNull Call<MainResponse<Void>> call, @NotNull Throwable t) {
                        IndicatorKTXKt.hideProgress();

                    }
                });
    }

    /**
     * On success, removes the row at parentPosition through the adapter and recounts from the
     * shared list. It then refreshes the linked ids, so the project can be offered for linking
     * again. Exceptions in those steps are ignored, and RESULT_OK is set in any case. A
     * non-success status or a network failure shows a toast.
     */
    public void unlinkProject(UnGrouped item, int parentPosition) {
        IndicatorKTXKt.showProgress(this);
        RestClient.Companion.getDefaultClient(false).unLinkProject(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), currentBoard.getId(), item.getId()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    try {
                        indicatorsStemexListRecyclerAdapter.removeItem(parentPosition);
                        totalCountTextView.setText(responseResultSuccess.getUngrouped().size() + " " + label);
                        getLinkedProjects(currentBoard != null ? currentBoard.getId() : 0);
                    } catch (Exception ignored) {

                    }
                    setResult(RESULT_OK);
                } else
                    Toast.makeText(ScoreCardKeyResultsActivity.this, "Failed to Unlink!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                IndicatorKTXKt.hideProgress();
                Toast.makeText(ScoreCardKeyResultsActivity.this, "Failed to Unlink!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * With an empty search box, it shows the type-specific text and clears focus from the field;
     * for type 3 this also refreshes the linked ids. With search text, it shows the no-result
     * message instead.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        if (etSearch.getText().toString().isEmpty()) {
            setRelevantEmptyText(currentBoard != null ? currentBoard.getId() : 0);
            etSearch.clearFocus();
        } else {
            emptyDesc.setText(getString(R.string.no_result_found));
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The spinner color comes from the theme's primary color attribute. A pull while online resets
     * paging and data, then reloads with isProgress false, and because refreshing is already true,
     * no inline bar appears. A pull while offline stops the spinner at once.
     */
    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected()) {
                swipeRefreshLayout.setRefreshing(true);
                pageIndex = 1;
                isLoadMore = false;
                resetView();
                getKeyPointsData(false, true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The back arrow finishes the screen, so any RESULT_OK set earlier reaches this screen's
     * caller.
     */
    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));
        ibToolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            optionContainer.setVisibility(View.GONE);
            add_job_button.setImageResource(R.drawable.ic_icon_action_plus_button);
            if (requestCode == 1215
                    || requestCode == 1196
                    || requestCode == PARAM_REQUEST_CODE_ADD_JOB
                    || requestCode == PARAM_REQUEST_CODE_ADD_MEASURE
                    || requestCode == PARAM_REQUEST_CODE_ADD_RESULTS || requestCode == PARAM_REQUEST_CODE_KEYPOINT_CHANGED) {
                pageIndex = 1;
                isLoadMore = false;
                getKeyPointsData(true, true);
                setResult(RESULT_OK);
            } else if (requestCode == 123 && data != null) {
                List<SelectionModel> selectedList = (List<SelectionModel>) data.getSerializableExtra("SELECTED_ITEMS");
                actionPerformOnProjectSelection(selectedList);
            }
        }
    }

    /**
     * Each selected entry becomes a LinkedProject with its id and title, and the whole list is
     * sent with the board id in one request. On success, it refreshes the linked ids, reloads page
     * 1 and sets RESULT_OK. On a non-success status or a network failure, it only hides the
     * progress.
     */
    private void actionPerformOnProjectSelection(List<SelectionModel> selectedList) {
        IndicatorKTXKt.showProgress(this);
        ArrayList<LinkedProject> linkedProjects = new ArrayList<>();
        for (SelectionModel item : selectedList) {
            linkedProjects.add(new LinkedProject(item.getItemId(), item.getItemTitle()));
        }
        LinkProjectRequest request = new LinkProjectRequest(boardId, linkedProjects);
        RestClient.Companion.getDefaultClient().linkProjects(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), request)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
                        IndicatorKTXKt.hideProgress();
                        if (response.isSuccessful()) {
                            getLinkedProjects(currentBoard != null ? currentBoard.getId() : 0);
                            pageIndex = 1;
                            isLoadMore = false;
                            getKeyPointsData(true, true);
                            setResult(RESULT_OK);
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
                        IndicatorKTXKt.hideProgress();
                    }
                });
    }
}

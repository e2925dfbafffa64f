/*
 * Shows a paged, searchable list of one board's items, where the entityType extra picks which
 * board query feeds it and which screen the add button opens. Rows build up in the shared
 * responseResultSuccess: getKeyPointsData fetches one page at a time, page 1 replaces the rows and
 * later pages are appended. The fields pageIndex, isLoadMore and keyword steer each request.
 * Search text, swipe-to-refresh and a RESULT_OK return from an add screen all reset to page 1 and
 * reload. The endless-scroll listener raises pageIndex for the next page, and retryLoadMoreLater
 * lowers it again when that request fails. getMeasuresData expands one header row by splicing its
 * child rows in right after it.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.valrelia.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.ResponseResultSuccess;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.WeekDays;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.Board;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.AddJobActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.AddResultsActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.CreateMeasures.AddMeasuresActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreCardKeyResultsActivity extends BaseActivity {


    /**
     * Request codes given to startActivityForResult by the add button. onActivityResult reloads
     * page 1 when any of these, or 1196, comes back with RESULT_OK.
     */
    public static final int PARAM_REQUEST_CODE_ADD_JOB = 1;
    public static final int PARAM_REQUEST_CODE_ADD_MEASURE = 2;
    public static final int PARAM_REQUEST_CODE_ADD_RESULTS = 3;

    /**
     * True while a next-page request is in flight. onLoadMore starts no new request while it is
     * set, and getKeyPointsData reads it to show only the footer spinner and, on success, to
     * notify the adapter instead of reattaching it.
     */
    public Boolean isLoadMore = false;
    /**
     * One-based page number sent to the board queries. It is reset to 1 by a search change, a
     * refresh or an activity result, raised by onLoadMore and lowered by retryLoadMoreLater.
     */
    public int pageIndex = 1;
    /**
     * Page size passed as the second paging argument of every board query, so each page brings at
     * most 20 rows.
     */
    private final int top = 20;
    private final int pageSize = 20;

    @BindView(R.id.recycler_view_following)
    RecyclerView recyclerView;
    /**
     * Last non-null header passed to getMeasuresData.
     */
    UnGrouped persistentLastClickedHeader;
    LinearLayoutManager llm;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ibClear)
    ImageButton ibClear;

    @BindView(R.id.add_board_button)
    Button add_board_button;

    @BindView(R.id.results_value_text_view)
    TextView totalCountTextView;

    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @BindView(R.id.tvEmptyMsg)
    TextView emptyDesc;

    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;

    @BindView(R.id.rootLayout)
    public FrameLayout rootLayout;

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;


    private final boolean isThisScreenUpdated = false;
    /**
     * Rows on screen. resetView gives it empty lists, getKeyPointsData replaces or extends its
     * ungrouped list, and getMeasuresData swaps in a rebuilt list with one header expanded.
     */
    ResponseResultSuccess responseResultSuccess;

    @BindView(R.id.llSearchView)
    View searchRootLayout;

    private RecyclerView.ViewHolder mViewHolder;

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.flToolbarFilter)
    FrameLayout flToolbarFilter;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    /**
     * Read from the intent with a default of 1. A value of 1 loads key results, 3 loads tactics
     * and any other value loads key points under the measures label. It also picks the add screen
     * and the toolbar's right button, and 2 hides the count and the search bar.
     */
    private int entityType;

    Board currentBoard;
    Intent argsReceived;
    int boardId;
    String label;
    /**
     * Current search text, sent as the keyword of every board query. Any non-empty value skips the
     * header setup and changes what the count shows.
     */
    String keyword = "";

    private static final String TAG = "ScoreCardKeyResultsActi";
    private IndicatorsStemexListRecyclerAdapter indicatorsStemexListRecyclerAdapter;
    private EndlessRecyclerViewScrollListener loadMoreListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);
        // An alpha of 0 makes rootLayout's foreground drawable fully transparent, so it does not
        // dim the screen at start.
        rootLayout.getForeground().setAlpha(0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        argsReceived = getIntent();
        // Callers must put a Serializable Board under "board". It is dereferenced on the next
        // lines with no null check.
        currentBoard = (Board) argsReceived.getSerializableExtra("board");
        entityType = argsReceived.getIntExtra("entityType", 1);

        boardId = currentBoard.getId();

        label = currentBoard.getMeasuresLabelText();
        // This is only the first title. getKeyPointsData sets it again from the label that matches
        // entityType.
        tvToolbarTitle.setText(label);

        progressBar.setVisibility(View.GONE);

        // setUpToolbar branches on entityType, so it has to run after the extra is read above.
        setUpToolbar();
        initViews();

        llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // First load uses the full-screen progress and no search text, with pageIndex still at its
        // initial 1.
        initializeData(true, false);

        setupRefreshLayout();
        // Opens the add screen for the current type and board. A type other than 1, 2 or 3 makes
        // the button do nothing.
        add_board_button.setOnClickListener(v -> {
            switch (entityType) {
                case 2:
                    startActivityForResult(AddMeasuresActivity.Companion.getIntent(getBaseContext(), currentBoard), PARAM_REQUEST_CODE_ADD_MEASURE);
                    break;
                case 1:
                    startActivityForResult(AddResultsActivity.Companion.getIntent(getBaseContext(), currentBoard), PARAM_REQUEST_CODE_ADD_RESULTS);
                    break;
                case 3:
                    startActivityForResult(AddJobActivity.Companion.getIntent(getBaseContext(), currentBoard), PARAM_REQUEST_CODE_ADD_JOB);
                    break;
            }
        });

    }

    private void initViews() {
        indicatorsStemexListRecyclerAdapter = null;
        emptyDesc.setText(R.string.label_empty_here);
        emptyDesc.setVisibility(View.VISIBLE);

        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty keyword, which reloads the
                // unfiltered list.
                etSearch.setText("");
            }
        });

        etSearch.setHint(R.string.hint_search);
        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Every keystroke cancels the request tagged 194, goes back to page 1, clears
                // isLoadMore, swaps in a fresh scroll listener and reloads with the inline
                // progress bar. The two branches differ only in whether the clear button shows and
                // whether the adapter field is dropped.
                keyword = s.toString();
                if (CommonObjects.testEmpty(keyword)) {
                    ibClear.setVisibility(View.GONE);

                    NetworkManager.getInstance().cancelRequestByTag(194);
                    pageIndex = 1;
                    isLoadMore = false;
                    setupLoadMore();

                    initializeData(false, true);
                } else {
                    pageIndex = 1;
                    ibClear.setVisibility(View.VISIBLE);

                    NetworkManager.getInstance().cancelRequestByTag(194);
                    indicatorsStemexListRecyclerAdapter = null;
                    isLoadMore = false;
                    setupLoadMore();
                    initializeData(false, true);
                }
            }
        });
        keyword = "";
    }


    /** A failed next page is asked for again on the next scroll to the end. */
    private void retryLoadMoreLater() {
        if (isLoadMore) {
            isLoadMore = false;
            // Undoes the raise made in onLoadMore, so the same page is asked for again. For
            // example, if page 3 fails, pageIndex goes back to 2 and the next scroll raises it to
            // 3 once more. Because of the guard, a failed first-page load leaves pageIndex
            // unchanged.
            pageIndex--;
            pbLoadMore.setVisibility(View.GONE);
            setupLoadMore();
        }
    }

    private void setupLoadMore() {
        if (loadMoreListener != null) {
            // Only one endless-scroll listener may be attached. Without this removal, each reload
            // would stack another listener and one scroll would start several page requests.
            recyclerView.removeOnScrollListener(loadMoreListener);
        }
        loadMoreListener = new EndlessRecyclerViewScrollListener(llm) {


            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Offline scrolls change nothing. The isLoadMore guard keeps just one page request
                // running at a time.
                if (isNetworkConnected) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        pageIndex++;
                        for (UnGrouped val : responseResultSuccess.getUngrouped()) {

                            val.isMeasureRow();
                        }
                        // Passing true while isLoadMore is set shows only the footer spinner and
                        // no full-screen progress.
                        getKeyPointsData(true,false);
                    }
                }
            }

            @Override
            public int getFooterViewType(int viewType) {
                // Returns the given view type unchanged.
                return viewType;
            }
        };
        recyclerView.addOnScrollListener(loadMoreListener);
    }

    public void resetView() {
        // Gives every list a fresh, empty container, so the appends and lookups that follow never
        // meet a null list.
        responseResultSuccess = new ResponseResultSuccess();
        responseResultSuccess.setUngrouped(new ArrayList<UnGrouped>());
        responseResultSuccess.setNewAssigned(new ArrayList<>());
        responseResultSuccess.setWeekDays(new WeekDays());
        responseResultSuccess.setGroups(new ArrayList<>());
    }

    private void initializeData(boolean show, boolean isSearchBoolean) {
        // Clears the rows first, then fetches whatever page pageIndex currently names. Callers set
        // pageIndex to 1 before this when a fresh list is wanted.
        resetView();
        getKeyPointsData(show, isSearchBoolean);
    }

    public void setupHeaderData(ResponseResultSuccess responseResultSuccess) {
        // Shows the server total followed by the label. For example, 12 with the label "Results"
        // gives "12 Results".
        totalCountTextView.setText(responseResultSuccess.getTotalCount() + " " + label);
        if (entityType == 2) {
            totalCountTextView.setVisibility(View.GONE);
            searchRootLayout.setVisibility(View.GONE);
        }
        // A null or empty list hides the count and the search bar. Nothing in this method makes
        // them visible again.
        if (responseResultSuccess.getUngrouped() == null || (responseResultSuccess.getUngrouped() != null && responseResultSuccess.getUngrouped().size() == 0)) {
            totalCountTextView.setVisibility(View.GONE);
            searchRootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads every child row of one header and splices them in after it. unGrouped must not be
     * null, because its id is read for the request whatever the check below decides.
     */
    public void getMeasuresData(boolean showProgress, final UnGrouped unGrouped, final ArrayList<UnGrouped> mSectionedAdapter) {
        if (unGrouped != null) {
            persistentLastClickedHeader = unGrouped;
        }
        if (showProgress) {
            if (!isLoadMore) {
                showProgress();
            }
        } else {
            if (!swipeRefreshLayout.isRefreshing()) {
                if (!isLoadMore) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        if (isLoadMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        // Page 1 with a size of 100000 fetches all of the header's rows in a single request.
        Call<BaseResponse> call = RestClient.getClient().getAllByKeyPointWithPaging("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), 1, 100000, unGrouped.getId());

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (!showProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    hideProgress();

                    pbLoadMore.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (response.body() != null) {
                        BaseResponse response1 = response.body();
                        if (response1.responseCode == 2000) {
                            if (response1.responseResult != null) {

                                ResponseResultSuccess responseResultSuccess = new Gson().fromJson(response1.responseResult.toString(), ResponseResultSuccess.class);
                                Log.d(TAG, "onResponse:getMeasuresData " + response1.responseResult.toString());
                                // An empty result while a next page is loading returns here. The
                                // spinners are already hidden, but the list and the adapter stay
                                // as they were.
                                if ((responseResultSuccess.getUngrouped() == null || (responseResultSuccess.getUngrouped() != null && responseResultSuccess.getUngrouped().size() == 0)) && isLoadMore) {
                                    return;
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);

                                // The list is rebuilt only when the search box is empty. With
                                // search text the rows stay as they are, but the adapter is still
                                // notified below.
                                if(etSearch.getText().toString().isEmpty() || etSearch.length() == 0) {

                                    System.out.println("AddAll");
                                    boolean measureRow = false;
                                    ArrayList<UnGrouped> arrayList = new ArrayList();
                                    // Rebuild the list, inserting the fetched measure rows right after the clicked header
                                    for (UnGrouped d : mSectionedAdapter) {
                                        // Example: the list is [A, a1 (measure row), B, C] and B
                                        // is clicked, with m1 and m2 fetched. A is kept collapsed,
                                        // a1 is dropped, B is marked expanded and the flag is set.
                                        // C is the first non-measure row after B, so m1 and m2 go
                                        // before it, giving [A, B, m1, m2, C].
                                        if (d.getId().equals(unGrouped.getId())) {
                                            d.setMeasureRow(false);
                                            d.setExpanded(true);
                                            arrayList.add(d);
                                            measureRow = true;
                                            continue;
                                        }
                                        // Measure rows from an earlier expansion are dropped, so
                                        // at most one header shows its children.
                                        if (d.isMeasureRow()) {
                                            continue;
                                        }
                                        if (!d.isMeasureRow() & measureRow) {
                                            measureRow = false;
                                            for (UnGrouped u : responseResultSuccess.getUngrouped()) {
                                                // Each fetched row must have a key result, since its
                                                // title comes from there. The cut-off date and lock
                                                // state are copied from the clicked header.
                                                u.setTitle(u.getKeyResult().getTitle());
                                                u.setCutOffDate(unGrouped.getCutOffDate());
                                                u.setLocked(unGrouped.isLocked());
                                                u.setMeasureRow(true);
                                                arrayList.add(u);
                                            }
                                        }
                                        d.setMeasureRow(false);
                                        d.setExpanded(false);
                                        arrayList.add(d);
                                    }

                                    // If the clicked header is the last row, no later row triggers
                                    // the insert, so its children are appended at the end here.
                                    if (measureRow) {
                                        for (UnGrouped u : responseResultSuccess.getUngrouped()) {
                                            u.setTitle(u.getKeyResult().getTitle());
                                            u.setCutOffDate(unGrouped.getCutOffDate());
                                            u.setLocked(unGrouped.isLocked());
                                            u.setMeasureRow(true);
                                            arrayList.add(u);
                                        }
                                    }


                                    int indexPosition = pageIndex;

                                    for (UnGrouped k : arrayList) {
                                        if (k.getKeyResult() != null)
                                            System.out.println(k.getKeyResult().getTitle() + "title" + k.isMeasureRow());
                                    }
                                    // Writes the rebuilt list to the activity field. The local
                                    // responseResultSuccess above only holds the parsed response.
                                    ScoreCardKeyResultsActivity.this.responseResultSuccess.setUngrouped(arrayList);
                                }

                            }


                        }

                        // Runs after any successful HTTP reply with a body, even when the response
                        // code is not 2000 or the search box has text.
                        indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                        if (ScoreCardKeyResultsActivity.this.responseResultSuccess != null && ScoreCardKeyResultsActivity.this.responseResultSuccess.getUngrouped() != null && unGrouped != null) {
                            Handler mHandler = new Handler();
                            // The 50 ms delay lets the list lay out the new rows before scrolling
                            // to the header. Any exception from the lookup or the scroll is
                            // ignored.
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        int i = ScoreCardKeyResultsActivity.this.responseResultSuccess.getUngrouped().indexOf(unGrouped);
                                        recyclerView.smoothScrollToPosition(i);
                                    } catch (Exception e) {
                                    }
                                }
                            }, 50);
                        }


                    }

                } else {
                    // A non-successful HTTP status only clears the spinners. The rows and the
                    // empty view are left as they were.
                    if (!showProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    hideProgress();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {

                // Records the request's method, headers, body and URL with the throwable, then
                // shows the empty view.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                if (!showProgress) {
                    progressBar.setVisibility(View.GONE);
                }
                hideProgress();
                showEmptyView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });

    }


    /**
     * Main loader for the board list. Its success path replaces or appends rows based on
     * pageIndex, and its failure paths hand a failed next page to retryLoadMoreLater.
     */
    public void getKeyPointsData(boolean showProgress, boolean isSearchBoolean) {

        // With showProgress, the BaseActivity progress appears unless a next page is loading.
        // Without it, the inline bar appears unless the swipe spinner is already showing or a next
        // page is loading.
        if (showProgress) {
            if (!isLoadMore) {
                showProgress();
            }
        } else {
            if (!swipeRefreshLayout.isRefreshing()) {
                if (!isLoadMore) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        if (isLoadMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        Call<BaseResponse> call;

        label = currentBoard.getMeasuresLabelText();

        if (entityType == 1) {
            label = currentBoard.getKeyResultsLabelText();
            // Each board query takes the token, pageIndex, the page size, the board id and the
            // search keyword. An empty keyword means no filter.
            call = RestClient.getClient().getKeyResultByBoard("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), pageIndex, top, boardId, keyword);
        } else if (entityType == 3) {
            label = currentBoard.getTacticsLabelText();
            call = RestClient.getClient().getTacticByBoard("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), pageIndex, top, boardId, keyword);
        } else {
            label = currentBoard.getMeasuresLabelText();
            call = RestClient.getClient().getKeyPointByBoard("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), pageIndex, top, boardId, keyword);
        }
        tvToolbarTitle.setText(label);

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (!showProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    hideProgress();

                    pbLoadMore.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (response.body() != null) {
                        BaseResponse response1 = response.body();
                        if (response1.responseCode == 2000) {
                            if (response1.responseResult != null) {

                                ResponseResultSuccess responseResultSuccess = new Gson().fromJson(response1.responseResult.toString(), ResponseResultSuccess.class);
                                // The server total describes the unfiltered board, so the header
                                // is set only from page 1 of an unsearched load.
                                if (pageIndex == 1 && (keyword == null || keyword.isEmpty())) {
                                    setupHeaderData(responseResultSuccess);
                                }


                                if (responseResultSuccess.getUngrouped() == null || (responseResultSuccess.getUngrouped() != null && responseResultSuccess.getUngrouped().size() == 0)) {
                                    // An empty first page shows "0" with the label and the empty
                                    // view. An empty later page returns without changes, and since
                                    // isLoadMore stays set, onLoadMore then requests no more pages
                                    // until something resets it.
                                    if (pageIndex <= 1) {
                                        totalCountTextView.setText("0 " + label);
                                        showEmptyView();
                                    }
                                    return;
                                } else {

                                    if (keyword != null && !keyword.isEmpty()) {
                                        // While searching, the count shows how many rows this page
                                        // returned. For example, 7 matches show "7" followed by
                                        // the label, and this never goes above the page size of
                                        // 20.
                                        totalCountTextView.setText(responseResultSuccess.getUngrouped().size() + " " + label);
                                    }


                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);

                                    // Page 1 replaces the accumulated rows and later pages are
                                    // appended, with or without search text.
                                    if (pageIndex == 1) {
                                        System.out.println("pageIndex == 1");
                                        // Dropping the old rows here means a reload does not need
                                        // resetView first. The onActivityResult reload depends on
                                        // this.
                                        ScoreCardKeyResultsActivity.this.responseResultSuccess.setUngrouped(new ArrayList<>());
                                    }
                                    System.out.println("AddAll");
                                    ScoreCardKeyResultsActivity.this.responseResultSuccess.getUngrouped().addAll(responseResultSuccess.getUngrouped());


                                }

                            }


                        }


                        // A load-more response only refreshes the adapter. Any other response
                        // reattaches the adapter and replaces the endless-scroll listener.
                        if (isLoadMore) {
                            isLoadMore = false;
                            indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                        } else {
                            // A first-page or search load reattaches the adapter and swaps in a
                            // fresh scroll listener, so paging starts over for the new results.
                            initializeAdapter(ScoreCardKeyResultsActivity.this.responseResultSuccess);
                            setupLoadMore();
                        }
                    }

                } else {
                    if (!showProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    hideProgress();
                    // An HTTP error on a next page moves pageIndex back, so scrolling asks for the
                    // same page again.
                    retryLoadMoreLater();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {

                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                if (!showProgress) {
                    progressBar.setVisibility(View.GONE);
                }
                hideProgress();
                // The same rollback applies when the request itself fails, before the empty view
                // replaces the list.
                retryLoadMoreLater();
                showEmptyView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
        });

    }

    private void initializeAdapter(ResponseResultSuccess responseObject) {
        // Attaches whichever adapter the indicatorsStemexListRecyclerAdapter field holds to the
        // list.
        recyclerView.setAdapter(indicatorsStemexListRecyclerAdapter);
    }

    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        // An empty search box shows the general empty message and drops focus from the search
        // field. With text, the message says no result was found.
        if (etSearch.getText().toString().isEmpty()) {
            emptyDesc.setText(R.string.label_empty_here);
            etSearch.clearFocus();
        } else {
            emptyDesc.setText(
                    getString(R.string.no_result_found)
            );
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        swipeRefreshLayout.setRefreshing(false);
        // When online, a swipe goes back to page 1, clears the rows and reloads with the inline
        // bar off, since the swipe spinner already shows progress. When offline, the spinner is
        // stopped at once.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected) {
                swipeRefreshLayout.setRefreshing(true);
                pageIndex = 1;
                resetView();
                getKeyPointsData(false, true);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onBackPressedSupport() {
        // Back and the toolbar's back button both just finish this screen.
        finish();
    }

    /**
     * Sets up toolbar
     */
    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Types 1 and 3 hide the whole filter area. Any other type shows the right button with a
        // filter icon, though no click listener is set on it here.
        if (entityType == 1 || entityType == 3) {
            flToolbarFilter.setVisibility(View.GONE);
        } else {
            ibToolbarRight.setVisibility(View.VISIBLE);
            ibToolbarRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_action_filter));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("onActivityResult");
        // Only RESULT_OK triggers a reload, and it uses the full-screen progress. The rows are not
        // cleared first, because a page 1 response replaces them anyway.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1196 ||
                    requestCode == PARAM_REQUEST_CODE_ADD_JOB ||
                    requestCode == PARAM_REQUEST_CODE_ADD_MEASURE ||
                    requestCode == PARAM_REQUEST_CODE_ADD_RESULTS
            ) {
                pageIndex = 1;
                isLoadMore = false;

                getKeyPointsData(true, true);
            }
        }


    }

    @Override
    public int layoutId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_score_card_key_results;
    }
}

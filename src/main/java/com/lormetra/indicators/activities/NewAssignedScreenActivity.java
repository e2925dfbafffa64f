/*
 * Shows one of two server-fetched lists of UnGrouped items, chosen by two boolean intent extras,
 * with search, swipe-to-refresh and endless paging. Every fetch goes through initializeData, which
 * picks the endpoint by mode and sends the current keyword and pageIndex. The Retrofit callback
 * parses the JSON result with Gson and then either rebuilds the adapter or appends to the list it
 * shows. A null adapter field marks that the next response must build a fresh list, so clearing
 * the search, swipe refresh and an accepted activity result all null it and reset pageIndex to 1
 * before fetching. A serial counter lets only the newest request's response change the screen.
 */
package com.lormetra.indicators.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.adapters.NewAssignedListRecyclerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.views.duplicate.EndlessRecyclerViewScrollListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two mode flags decide the endpoint, the toolbar title and whether the add button is shown;
 * with neither flag set no data is ever fetched.
 */
public class NewAssignedScreenActivity extends BaseActivity {

    /**
     * One-based page number sent with each request. It is reset to 1 for every fresh query and
     * moved forward only by the endless scroll listener.
     */
    public int pageIndex = 1;
    // Only the response to the latest request is applied; an earlier one arriving late is dropped.
    private int requestSerial;

    /**
     * Holds the currently attached keyboard-hiding listener so it can be removed before a new one
     * is added; without the removal each response would stack another listener on the list.
     */
    private RecyclerView.OnScrollListener keyboardScrollListener;
    /**
     * Holds the currently attached paging listener, replaced the same way so repeated first-page
     * loads don't leave several listeners each requesting pages.
     */
    private EndlessRecyclerViewScrollListener endlessScrollListener;

    /**
     * Launching intent, read once for the mode flags and again each time an adapter is built, for
     * its "engProModel" extra.
     */
    Intent argsReceived;

    @BindView(R2.id.iv_toolbar_back)
    ImageView ibToolbarBack;

    @BindView(R2.id.iv_right)
    ImageView ibToolbarRight;

    @BindView(R2.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R2.id.addNewAssignedButton)
    Button addNewAssignedButton;

    @BindView(R2.id.addNewAssignedButonLinearLayout)
    LinearLayout addNewAssignedButonLinearLayout;

    @BindView(R2.id.progressBar)
    ProgressBar progressBar;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.pb_load_more)
    ProgressBar pbLoadMore;

    /**
     * Layout manager shared by the RecyclerView and by each endless scroll listener, which is
     * constructed with it.
     */
    LinearLayoutManager llm;
    @BindView(R2.id.search_filter)
    View searchFilter;
    @BindView(R2.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R2.id.ib_clear)
    ImageButton ibClear;
    @BindView(R2.id.ib_filter)
    AppCompatImageButton ibFilter;
    @BindView(R2.id.ib_group)
    AppCompatImageButton ibGroup;
    @BindView(R2.id.empty_image)
    ImageView emptyImage;
    @BindView(R2.id.empty_desc)
    TextView emptyDesc;
    @BindView(R2.id.empty_view)
    View emptyView;

    @BindView(R2.id.rv_data_list)
    RecyclerView recyclerView;
    /**
     * Null means the next successful response must build a new adapter; non-null sends the
     * response through the branch that extends or replaces the list already shown.
     */
    public NewAssignedListRecyclerAdapter newAssignedListRecyclerAdapter;
    int groupType = 1;
    /**
     * Kept in step with the search box by the text watcher and passed as the keyword to both fetch
     * methods.
     */
    String keyword = "";
    @BindView(R2.id.filter_frame_layout)
    FrameLayout filterFrameLayout;
    @BindView(R2.id.recyclerViewContainer)
    LinearLayout recyclerViewContainer;
    /**
     * Both flags default to false when the extra is absent. initializeData checks isForNewAssigned
     * first, so if both are true the assigned list is the one fetched.
     */
    private boolean isForNewAssignedFollowing = false;
    private boolean isForNewAssigned=false;
    /**
     * Both lists are filled from the same response JSON, each by its own Gson parse, so they are
     * separate list objects with equal contents.
     */
    private ArrayList<UnGrouped> local;
    /**
     * This is the list handed to the adapter; pages are appended to it before notifyDataSetChanged
     * so the visible rows grow.
     */
    private ArrayList<UnGrouped> remote;

    /**
     * Supplies the layout resource to the base class hook.
     */
    @Override
    public int layoutId() {
        return R.layout.new_assigned_activity;
    }


    /**
     * Order matters: the mode flags must be read before setUpToolbar and initViews, which branch
     * on them, and the layout manager must be set before the first fetch can attach an adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchFilter.setVisibility(View.GONE);
        changeStatusBarColor(true);
        // With ADJUST_PAN the window is panned rather than resized when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        argsReceived = getIntent();
        llm = new LinearLayoutManager(this);
         isForNewAssigned =argsReceived.getBooleanExtra("isForNewAssigned",false);
        isForNewAssignedFollowing = argsReceived.getBooleanExtra("isForNewAssignedFollowing", false);
        // Hidden so the first load, called with showDialog true, shows only the modal progress
        // dialog.
        progressBar.setVisibility(View.GONE);
        setUpToolbar();

        initViews();
        recyclerView.setLayoutManager(llm);
        // Tapping the empty-state view dismisses the keyboard.
        emptyView.setOnClickListener(v -> IndicatorKTXKt.hideSoftInput(NewAssignedScreenActivity.this));

        // First load with the modal dialog; keyword is empty here because initViews reset it.
        initializeData(true);

        setupRefreshLayout();
    }


    /**
     * The add button and its container are hidden only in the following mode and shown otherwise,
     * including when neither flag is set.
     */
    private void initViews() {

        if(isForNewAssignedFollowing){
            addNewAssignedButton.setVisibility(View.GONE);
            addNewAssignedButonLinearLayout.setVisibility(View.GONE);
        }else{
            addNewAssignedButton.setVisibility(View.VISIBLE);
            addNewAssignedButonLinearLayout.setVisibility(View.VISIBLE);
        }

        emptyImage.setImageResource(R.drawable.ic_activity_empty);
        emptyDesc.setText(R.string.empty_activity_msg);

        // Clearing non-empty text also fires the watcher below, which already nulls the adapter
        // and fetches page 1. The second initializeData here bumps requestSerial again, so the
        // first of the two responses is dropped and only this one is applied.
        ibClear.setOnClickListener(v -> {
            etSearch.setText("");
            ibClear.setVisibility(View.GONE);
            pageIndex = 1;
            if(isForNewAssigned){
                newAssignedListRecyclerAdapter = null;
                initializeData(false);
            } else if (isForNewAssignedFollowing) {
                newAssignedListRecyclerAdapter = null;
                initializeData(false);
            }
        });

        ibFilter.setVisibility(View.GONE);
        filterFrameLayout.setVisibility(View.GONE);
        // An empty click listener still makes the hidden frame clickable, so it would consume taps
        // if shown.
        filterFrameLayout.setOnClickListener(v -> {
        });


        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each keystroke starts a new page-1 request; requestSerial
                // makes only the latest keystroke's response reach the screen.
                keyword = s.toString();
                // Empty text nulls the adapter so the unfiltered list is rebuilt from scratch, and
                // that rebuild installs the paging listener again.
                if (CommonObjects.testEmpty(keyword)) {
                    ibClear.setVisibility(View.GONE);
                    pageIndex = 1;
                    if(isForNewAssigned){
                        newAssignedListRecyclerAdapter = null;
                        initializeData(false);
                    }else if (isForNewAssignedFollowing) {
                        newAssignedListRecyclerAdapter = null;
                        initializeData(false);
                    }
                    return;
                } else {

                    ibClear.setVisibility(View.VISIBLE);
                }
                // Non-empty text keeps the adapter, so the response takes the adapter-exists
                // branch, where pageIndex 1 replaces both lists and builds a new adapter.
                pageIndex = 1;
                if(isForNewAssigned){
                    initializeData(false);
                }else if (isForNewAssignedFollowing) {
                 initializeData(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Reset after the watcher is wired; assigning the field does not fire the watcher, so the
        // first fetch is unfiltered.
        keyword = "";
        groupType = 1;
    }

    /**
     * Every fetch goes through here. showDialog only picks the progress indicator; keyword and
     * pageIndex are read from the current fields.
     */
    public void initializeData(boolean showDialog) {

        if(isForNewAssigned){
            getAllNewAssigned(showDialog, keyword);
        }else if (isForNewAssignedFollowing) {
            getAllNewReported(showDialog, keyword);

        }

    }

    /**
     * Same effect as initializeAdapter; called on the refresh path.
     */
    private void updateAdapter() {

        initializeAdapter();
    }

    /**
     * Called only after a non-empty list has been parsed, so hiding the empty view is consistent.
     * It builds a new adapter over remote with the intent's engProModel extra, both mode flags,
     * this activity and the preference instance, replacing any previous adapter.
     */
    private void initializeAdapter() {
        emptyView.setVisibility(View.GONE);
        newAssignedListRecyclerAdapter = new NewAssignedListRecyclerAdapter((EngProResponseModel) argsReceived.getSerializableExtra("engProModel"),isForNewAssigned,isForNewAssignedFollowing,this,remote,IndicatorPreference.Companion.getInstance());
        recyclerView.setAdapter(newAssignedListRecyclerAdapter);

    }

    private void getAllNewAssigned(boolean showDialog, String keyword) {
        // The modal dialog shows only for showDialog while not refreshing. Otherwise the inline
        // bar shows unless the load-more footer is already visible or a refresh is running. For a
        // load-more fetch, the footer is visible, so neither shows.
        if (showDialog && !swipeRefreshLayout.isRefreshing())
            IndicatorKTXKt.showProgress(this);
        else if (pbLoadMore.getVisibility() != View.VISIBLE && !swipeRefreshLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);

        // Pre-increment gives this request the new number and leaves any earlier in-flight request
        // with a stale one. For example, keystrokes "a" then "ab" get 5 and 6; if 5 answers last,
        // its check fails and it is ignored.
        final int serial = ++requestSerial;
        // Passes the stored access token, the keyword, pageIndex and the constant 10, with this
        // callback receiving the result.
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().getAllNewAssignedIndicatorStemex(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), keyword, pageIndex, 10), new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                // Checked before touching any view, so a stale response cannot hide the indicator
                // of the request still pending.
                if (serial != requestSerial) return;
                IndicatorKTXKt.hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Refreshing is switched off here, before the isRefreshing checks below run.
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful() && response.body() != null) {
                    BaseResponse baseResponse = response.body();
                    // Only responseCode 2000 with a non-null result changes the list. Any other
                    // code, an unsuccessful status or a null body leaves it untouched, with the
                    // indicators already cleared.
                    if (baseResponse.responseCode.intValue() == 2000 && baseResponse.responseResult != null) {
                        Type type;
                        // Adapter-exists branch, reached for later pages and for searches typed
                        // into a non-empty box.
                        if (newAssignedListRecyclerAdapter != null && !swipeRefreshLayout.isRefreshing()) {
                            recyclerView.removeOnScrollListener(keyboardScrollListener);
                            // Swapped on every response in this branch so one listener stays
                            // attached, hiding the keyboard whenever the scroll state changes.
                            recyclerView.addOnScrollListener(keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                    IndicatorKTXKt.hideSoftInput(NewAssignedScreenActivity.this);
                                }

                            });


                            // The anonymous TypeToken subclass keeps the generic type
                            // ArrayList<UnGrouped>, so Gson builds a typed list from the result's
                            // string form.
                            type = new TypeToken<ArrayList<UnGrouped>>() {
                            }.getType();

                            // Goes on only when the parsed page has rows; the JSON is parsed twice
                            // just for this test.
                            if (new Gson().fromJson((baseResponse.responseResult).toString(), type) != null && ((ArrayList<UnGrouped>) new Gson().fromJson((baseResponse.responseResult).toString(), type)).size() > 0) {

                                Type type2 = new TypeToken<ArrayList<UnGrouped>>() {
                                }.getType();
                                // pageIndex 1 means a new query: both lists are replaced and a new
                                // adapter built. A later page appends to both and refreshes the
                                // existing adapter, e.g. 20 shown rows plus a page of 7 become 27.
                                if (pageIndex == 1) {
                                    local = new Gson().fromJson((baseResponse.responseResult).toString(), type2);

                                    remote= new Gson().fromJson((baseResponse.responseResult).toString(), type2);
                                    emptyView.setVisibility(View.GONE);
                                    recyclerViewContainer.setVisibility(View.VISIBLE);
                                    initializeAdapter();
                                } else {
                                    local.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type2));
                                    remote.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type2));

                                    newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // Both parts of the condition require search text, so an empty
                                // page for a searched term shows the no-result message, e.g. a
                                // term that matches nothing at pageIndex 1.
                                if ((newAssignedListRecyclerAdapter.getItemCount() == 0 && etSearch.getText().toString().length() > 0) || (pageIndex == 1 && etSearch.getText().toString().length() > 0)) {
                                    recyclerViewContainer.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                    if (etSearch.getText().toString().isEmpty()) {
                                        emptyDesc.setText(R.string.empty_activity_msg);
                                        etSearch.clearFocus();
                                    } else
                                        emptyDesc.setText(getString(R.string.no_result_found));

                                } else {
                                    // Otherwise, meaning a later page or no search text, the empty
                                    // page is appended and the current rows stay visible.
                                    type = new TypeToken<ArrayList<UnGrouped>>() {
                                    }.getType();
                                    emptyView.setVisibility(View.GONE);
                                    recyclerViewContainer.setVisibility(View.VISIBLE);
                                    local.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type));
                                    remote.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type));
                                    newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {

                            // No-adapter branch, reached by the first load, a refresh, a cleared
                            // search or an accepted activity result; the response replaces both
                            // lists outright.
                            type = new TypeToken<ArrayList<UnGrouped>>() {
                            }.getType();

                            local = (new Gson().fromJson((baseResponse.responseResult).toString(), type));
                            remote = (new Gson().fromJson((baseResponse.responseResult).toString(), type));

                            // A null or empty list shows the empty view. With no search text the
                            // general message shows and the box loses focus; with text the
                            // no-result message shows.
                            if (local == null || local.size() == 0) {
                                recyclerViewContainer.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                if (etSearch.getText().toString().isEmpty()) {
                                    emptyDesc.setText(R.string.empty_activity_msg);
                                    etSearch.clearFocus();
                                } else
                                    emptyDesc.setText(getString(R.string.no_result_found));
                            } else {

                                recyclerViewContainer.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);

                                // Paging only applies to the unfiltered list
                                if (etSearch.getText().toString().trim().length() == 0) {
                                    // The page given by the listener plus one becomes pageIndex.
                                    // initializeData(false) then fetches with the adapter still
                                    // set, so the rows are appended. The footer bar is shown
                                    // first, which keeps the inline bar hidden.
                                    EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(llm) {
                                        @Override
                                        public void onLoadMore(int page, int totalItemsCount) {
                                            IndicatorKTXKt.hideSoftInput(NewAssignedScreenActivity.this);
                                            pbLoadMore.setVisibility(View.VISIBLE);
                                            pageIndex = page + 1;
                                            initializeData(false);
                                        }

                                        @Override
                                        public void onHide() {

                                        }

                                        @Override
                                        public void onShow() {

                                        }



                                        @Override
                                        public int getFooterViewType(int defaultNoFooterViewType) {
                                            return defaultNoFooterViewType;
                                        }

                                    };
                                    // Removing the previous paging listener first keeps repeated
                                    // first-page loads from stacking listeners.
                                    recyclerView.removeOnScrollListener(endlessScrollListener);
                                    recyclerView.addOnScrollListener(endlessScrollListener = scrollListener);
                                } else {
                                    // With a search term no paging listener is installed here;
                                    // only the keyboard-hiding one is swapped in.
                                    recyclerView.removeOnScrollListener(keyboardScrollListener);
                                    recyclerView.addOnScrollListener(keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                                                         @Override
                                                                         public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                                                                             super.onScrollStateChanged(recyclerView, newState);
                                                                             IndicatorKTXKt.hideSoftInput(NewAssignedScreenActivity.this);

                                                                         }



                                                                     }
                                    );
                                }
                                // Both paths build a new adapter over the freshly parsed remote
                                // list.
                                if (swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                    updateAdapter();
                                } else {

                                    initializeAdapter();
                                }


                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                IndicatorKTXKt.hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }   private void getAllNewReported(boolean showDialog, String keyword) {
        // Same flow as getAllNewAssigned against the reported endpoint. Differences: the null-body
        // check is nested, the paging listener hides the keyboard on every scroll rather than in
        // onLoadMore, and visibility is set again before the adapter is built.
        if (showDialog && !swipeRefreshLayout.isRefreshing())
            IndicatorKTXKt.showProgress(this);
        else if (pbLoadMore.getVisibility() != View.VISIBLE && !swipeRefreshLayout.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);

        // Shares requestSerial with the assigned fetch, so a response from either endpoint is
        // dropped once any newer request has started.
        final int serial = ++requestSerial;
        // Sends the same token, keyword, pageIndex and 10 as the assigned call, to the reported
        // endpoint.
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().getAllNewReportedIndicatorStemex(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), keyword, pageIndex, 10), new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                // Checked first so a stale response leaves the current request's indicators alone.
                if (serial != requestSerial) return;
                IndicatorKTXKt.hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // As in the assigned list, only code 2000 with a non-null result is used.
                        if (baseResponse.responseCode.intValue() == 2000 && baseResponse.responseResult != null) {
                            Type type;
                            // Adapter-exists branch: later pages append, while a new search at
                            // pageIndex 1 replaces the lists and rebuilds the adapter.
                            if (newAssignedListRecyclerAdapter != null && !swipeRefreshLayout.isRefreshing()) {
                                recyclerView.removeOnScrollListener(keyboardScrollListener);
                                recyclerView.addOnScrollListener(keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                        IndicatorKTXKt.hideSoftInput(NewAssignedScreenActivity.this);
                                    }

                                });


                                type = new TypeToken<ArrayList<UnGrouped>>() {
                                }.getType();

                                if (new Gson().fromJson((baseResponse.responseResult).toString(), type) != null && ((ArrayList<UnGrouped>) new Gson().fromJson((baseResponse.responseResult).toString(), type)).size() > 0) {

                                    Type type2 = new TypeToken<ArrayList<UnGrouped>>() {
                                    }.getType();
                                    // Page 1 replaces both lists; later pages append and notify
                                    // the existing adapter.
                                    if (pageIndex == 1) {
                                        local = new Gson().fromJson((baseResponse.responseResult).toString(), type2);
                                        remote=new Gson().fromJson((baseResponse.responseResult).toString(), type2);
                                        emptyView.setVisibility(View.GONE);
                                        recyclerViewContainer.setVisibility(View.VISIBLE);
                                        initializeAdapter();
                                    } else {
                                        local.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type2));
                                        remote.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type2));
                                        newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                    }

                                } else {
                                    // Requires search text, so the no-result message is the one
                                    // shown for an empty searched page.
                                    if ((newAssignedListRecyclerAdapter.getItemCount() == 0 && etSearch.getText().toString().length() > 0) || (pageIndex == 1 && etSearch.getText().toString().length() > 0)) {
                                        recyclerViewContainer.setVisibility(View.GONE);
                                        emptyView.setVisibility(View.VISIBLE);
                                        if (etSearch.getText().toString().isEmpty()) {
                                            emptyDesc.setText(R.string.empty_activity_msg);
                                            etSearch.clearFocus();
                                        } else
                                            emptyDesc.setText(getString(R.string.no_result_found));

                                    } else {
                                        recyclerViewContainer.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                        type = new TypeToken<ArrayList<UnGrouped>>() {
                                        }.getType();
                                        local.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type));
                                        remote.addAll(new Gson().fromJson((baseResponse.responseResult).toString(), type));
                                        newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {

                                // No-adapter branch: the parsed list replaces both fields
                                // outright.
                                type = new TypeToken<ArrayList<UnGrouped>>() {
                                }.getType();

                                local = (new Gson().fromJson((baseResponse.responseResult).toString(), type));
                                remote = (new Gson().fromJson((baseResponse.responseResult).toString(), type));

                                // The <= 0 test covers the same empty case as the assigned list's
                                // == 0.
                                if (local == null || local.size() <= 0) {
                                    recyclerViewContainer.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                    if (etSearch.getText().toString().isEmpty()) {
                                        emptyDesc.setText(R.string.empty_activity_msg);
                                        etSearch.clearFocus();
                                    } else
                                        emptyDesc.setText(getString(R.string.no_result_found));
                                } else {
                                    // Paging only applies to the unfiltered list
                                    if (etSearch.getText().toString().trim().length() == 0) {
                                        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(llm) {
                                            @Override
                                            public void onLoadMore(int page, int totalItemsCount) {
                                                // Showing the footer before fetching keeps both the
                                                // dialog and the inline bar hidden for load-more
                                                // requests.
                                                pbLoadMore.setVisibility(View.VISIBLE);
                                                // The next request asks for the listener's page plus
                                                // one, and the non-null adapter makes its rows
                                                // append.
                                                pageIndex = page + 1;
                                                initializeData(false);
                                            }

                                            @Override
                                            public void onHide() {

                                            }

                                            @Override
                                            public void onShow() {

                                            }


                                            @Override
                                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                super.onScrolled(recyclerView, dx, dy);
                                                IndicatorKTXKt.hideSoftInput(NewAssignedScreenActivity.this);

                                            }

                                            @Override
                                            public int getFooterViewType(int defaultNoFooterViewType) {
                                                return defaultNoFooterViewType;
                                            }

                                        };
                                        // The old paging listener is removed before the new one is
                                        // attached, the same as in the assigned list.
                                        recyclerView.removeOnScrollListener(endlessScrollListener);
                                        recyclerView.addOnScrollListener(endlessScrollListener = scrollListener);
                                    } else {
                                        // Searched results get only the keyboard-hiding listener.
                                        recyclerView.removeOnScrollListener(keyboardScrollListener);
                                        recyclerView.addOnScrollListener(keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                                                             @Override
                                                                             public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                                                                                 super.onScrollStateChanged(recyclerView, newState);
                                                                                 IndicatorKTXKt.hideSoftInput(NewAssignedScreenActivity.this);

                                                                             }


                                                                         }
                                        );
                                    }
                                    recyclerViewContainer.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    // Both paths build a new adapter over the new remote list.
                                    if (swipeRefreshLayout.isRefreshing()) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        updateAdapter();
                                    } else {

                                        initializeAdapter();
                                    }
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                IndicatorKTXKt.hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setupRefreshLayout() {
        // The spinner colour is taken from the theme's colorPrimary attribute.
        swipeRefreshLayout.setColorSchemeColors(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary));
        swipeRefreshLayout.setRefreshing(false);
        // Offline, the spinner stops and nothing is fetched. Online, the adapter is nulled and
        // pageIndex reset so the response rebuilds the list; since refreshing is set true first,
        // initializeData(true) shows neither the modal dialog nor the inline bar, only the swipe
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected()) {
                newAssignedListRecyclerAdapter = null;
                swipeRefreshLayout.setRefreshing(true);
                pageIndex = 1;
                initializeData(true);

            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * RESULT_OK is set before the default back handling, matching the toolbar arrow, so the caller
     * sees OK either way.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        // Finishes with RESULT_OK, the same result as the system back path.
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The icon is set but the view stays INVISIBLE, so it keeps its space without showing or
        // receiving taps.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav_more_white));
        // The title follows the same precedence as initializeData; with neither flag set, the
        // title is not changed here.
        if(isForNewAssigned)  tvToolbarTitle.setText(getString(R.string.new_activities_assigned_to_me));
        else if(isForNewAssignedFollowing)
            tvToolbarTitle.setText(R.string.reported_activities_to_approve);

    }

    /**
     * Only RESULT_OK with one of the three listed request codes reloads, rebuilding from page 1
     * with the modal dialog; any other result leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == 1209 || requestCode == 1197 || requestCode == 1217)) {
            newAssignedListRecyclerAdapter = null;
            pageIndex = 1;
            initializeData(true);
        }


    }

}

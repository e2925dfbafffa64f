/*
 * Shows one of two paged lists of activities, picked by the boolean intent extras isForNewAssigned
 * and isForNewAssignedFollowing, and keeps it in step with a search box, swipe-to-refresh, endless
 * scrolling and results from screens it starts. Every load goes through initializeData, which
 * sends pageIndex, keyword and a page size of 10 to the endpoint for the current mode. The
 * response's responseResult is parsed by Gson into UnGrouped lists. Whether
 * newAssignedListRecyclerAdapter is null decides how a response is applied: null rebuilds the list
 * and the scroll listeners, while non-null replaces or appends pages in place. pageIndex, keyword,
 * the adapter, the remote/local lists and the two listener fields are shared state that every
 * callback reads and resets.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAssignedScreenActivity extends BaseActivity {

    @BindView(R.id.recycler_view_new_assigned)
    RecyclerView recyclerView;        

    /**
     * Created in onCreate and shared by the RecyclerView and every
     * EndlessRecyclerViewScrollListener built later, so the listener reads the same layout
     * positions the list uses.
     */
    LinearLayoutManager llm;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.layoutFilter)
    View searchFilter;

    @BindView(R.id.flFilterView)
    FrameLayout filterFrameLayout;

    @BindView(R.id.ibFilter)
    AppCompatImageButton ibFilter;

    @BindView(R.id.ibGroup)
    AppCompatImageButton ibGroup;

    int groupType = 1;

    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;

    @BindView(R.id.ibClear)
    ImageButton ibClear;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.tvEmptyMsg)
    TextView emptyDesc;

    /**
     * Search text, copied from the field on every edit and passed by initializeData to both fetch
     * methods; reset to empty at the end of initViews.
     */
    String keyword = "";

    @BindView(R.id.add_new_assigned_button)
    Button addNewAssignedButton;

    @BindView(R.id.add_new_assigned_button_linear_layout)
    LinearLayout addNewAssignedButonLinearLayout;





    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Null means the next successful response takes the fresh-load branch, which rebuilds the list
     * and its scroll listeners; non-null means the response is applied to the existing list.
     * Search clearing, refresh and returning results set it to null on purpose for this reason.
     */
    public NewAssignedListRecyclerAdapter newAssignedListRecyclerAdapter;

    /**
     * The launching intent, kept because initializeAdapter reads the "engProModel" extra from it
     * again each time it builds an adapter.
     */
    Intent argsReceived;

    /**
     * Both lists get the same parsed data. remote is the one handed to each new adapter, and later
     * pages are appended to it before notifyDataSetChanged; local decides emptiness on the
     * fresh-load path.
     */
    private ArrayList<UnGrouped> remote, local;
    /**
     * Mode flags read from the intent. isForNewAssigned is always tested first, so if both are
     * true the assigned mode wins; if both are false, initializeData sends no request and the
     * title stays unset.
     */
    private boolean isForNewAssignedFollowing = false;
    private boolean isForNewAssigned = false;
    @BindView(R.id.recycler_view_cotainer)
    LinearLayout recyclerViewContainer;


    /**
     * One-based page number sent with each request. Search edits, clearing, refresh and accepted
     * results reset it to 1; onLoadMore sets it to the listener's page plus one.
     */
    int pageIndex = 1;

    /**
     * Held so the previous listener can be removed before a replacement is added; without this,
     * each response would stack one more keyboard-hiding listener on the list.
     */
    private RecyclerView.OnScrollListener keyboardScrollListener;
    /**
     * Same reason as above: the previous endless listener is removed first so that only one of
     * them triggers further page loads.
     */
    private EndlessRecyclerViewScrollListener endlessScrollListener;

    /**
     * Footer spinner shown by onLoadMore; while it is visible, the fetch methods skip the central
     * progress bar.
     */
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @Override
    public int layoutId() {
        return R.layout.new_assigned_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter layout is hidden; only the search field and the group and filter buttons
        // configured in initViews stay in play.
        searchFilter.setVisibility(View.GONE);
        changeStatusBarColor(true);
        // Pan mode keeps the window size fixed when the keyboard opens, so the list is shifted
        // rather than resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        argsReceived = getIntent();
        llm = new LinearLayoutManager(this);
        // Both mode flags must be read before setUpToolbar and initViews, since those choose the
        // title and the add button's visibility from them.
        isForNewAssigned = argsReceived.getBooleanExtra("isForNewAssigned", false);
        isForNewAssignedFollowing = argsReceived.getBooleanExtra("isForNewAssignedFollowing", false);
        progressBar.setVisibility(View.GONE);
        setUpToolbar();
        initViews();
        recyclerView.setLayoutManager(llm);
        emptyView.setOnClickListener(view -> ca.hideKeyboard(NewAssignedScreenActivity.this));
        // Initial load with isFromFragment true, so the fetch methods use showProgress rather than
        // the inline bar, unless a refresh is already running.
        initializeData(true);
        setupRefreshLayout();


    }

    private void initViews() {
        // In the reported-activities mode there is no add action, so the button and its container
        // are both hidden.
        if (isForNewAssignedFollowing) {
            addNewAssignedButton.setVisibility(View.GONE);
            addNewAssignedButonLinearLayout.setVisibility(View.GONE);
        } else {
            addNewAssignedButton.setVisibility(View.VISIBLE);
            addNewAssignedButonLinearLayout.setVisibility(View.VISIBLE);
        }
        // Request code 1209 comes back through onActivityResult, which reloads from page 1 when
        // the result is RESULT_OK.
        addNewAssignedButton.setOnClickListener(view -> {
            Intent intent = new Intent(NewAssignedScreenActivity.this, AddActivityMineActivity.class);
            intent.putExtra("isForAssignedTo", false);
            startActivityForResult(intent, 1209);
        });

        emptyDesc.setText(R.string.label_empty_here);

        emptyDesc.setVisibility(View.VISIBLE);

        // setText("") also fires the watcher below with an empty keyword, which runs the same
        // reset; either way the adapter is dropped so the next response takes the fresh-load
        // branch.
        ibClear.setOnClickListener(view -> {
            etSearch.setText("");
            ibClear.setVisibility(View.GONE);
            pageIndex = 1;
            if (isForNewAssigned) {
                newAssignedListRecyclerAdapter = null;
                initializeData(false);
            } else if (isForNewAssignedFollowing) {
                newAssignedListRecyclerAdapter = null;
                initializeData(false);
            }


        });
        // The filter button and its frame are hidden, so search is the only way to narrow this
        // list.
        ibFilter.setVisibility(View.GONE);
        filterFrameLayout.setVisibility(View.GONE);

        filterFrameLayout.setOnClickListener(view -> {
        });


        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a request from page 1; typing "ab" sends one request with
                // keyword "a" and then one with "ab".
                keyword = s.toString();
                // An empty keyword drops the adapter so the full list is rebuilt with endless
                // paging. A non-empty one keeps the adapter, so the response goes through the
                // in-place branch, where pageIndex 1 replaces the list.
                if (CommonObjects.testEmpty(keyword)) {
                    ibClear.setVisibility(View.GONE);
                    pageIndex = 1;
                    if (isForNewAssigned) {
                        newAssignedListRecyclerAdapter = null;
                        initializeData(false);
                    } else if (isForNewAssignedFollowing) {
                        newAssignedListRecyclerAdapter = null;
                        initializeData(false);
                    }
                } else {


                    ibClear.setVisibility(View.VISIBLE);
                    pageIndex = 1;
                    if (isForNewAssigned) {
                        initializeData(false);
                    } else if (isForNewAssignedFollowing) {
                        initializeData(false);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after the watcher is attached, so the first load always starts with an empty
        // keyword whatever the field held.
        keyword = "";
        groupType = 1;

    }

    /**
     * Dispatches on the mode flags. cancelRequestByTag is called with the mode's tag, 201 or 202,
     * before the new fetch. The parameter is passed through to pick showProgress (true) or the
     * inline progress bar (false).
     */
    public void initializeData(boolean isFromFragment) {
        if (isForNewAssigned) {
            NetworkManager.getInstance().cancelRequestByTag(201);
            getAllNewAssigned(isFromFragment, keyword);
        } else if (isForNewAssignedFollowing) {
            NetworkManager.getInstance().cancelRequestByTag(202);
            getAllNewReported(isFromFragment, keyword);
        }
    }


    /**
     * Used on the swipe-refresh path; it only delegates, so both paths build a brand-new adapter.
     */
    private void updateAdapter() {
        initializeAdapter();

    }

    /**
     * Builds a fresh adapter over remote every time it is called, so any earlier adapter and its
     * position are discarded. It also hides the empty view first, so a list that was empty before
     * disappears behind the new data.
     */
    private void initializeAdapter() {

        emptyView.setVisibility(View.GONE);
        newAssignedListRecyclerAdapter = new NewAssignedListRecyclerAdapter((EngProResponseModel) argsReceived.getSerializableExtra("engProModel"), isForNewAssigned, isForNewAssignedFollowing, this, this.remote, recyclerView, new AppPreferencesHelper(this, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson()));
        recyclerView.setAdapter(newAssignedListRecyclerAdapter);
        newAssignedListRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
    }

    /**
     * Loads one page of the activities assigned to the user and applies it according to whether an
     * adapter already exists. pageIndex and keyword choose the page and filter, and the response
     * is applied on the main-thread Retrofit callback.
     */
    private void getAllNewAssigned(boolean isFromFragment, String keyword) {

        // The stored access token is sent in the Bearer scheme on every request.
        String getToken = "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata();
        // Which indicator shows depends on the call: a fragment-style load without a refresh uses
        // showProgress. Otherwise the inline bar shows only if neither the footer spinner nor the
        // refresh spinner is visible. For example, onLoadMore shows the footer and calls with
        // false, so no other indicator appears.
        if (isFromFragment && !swipeRefreshLayout.isRefreshing()) {
            showProgress();
        } else {
            if (pbLoadMore.getVisibility() != View.VISIBLE && !swipeRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        APIHelper.enqueueWithRetry(RestClient.getClient().getAllNewAssignedIndicatorStemex(getToken, keyword, pageIndex, 10), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // All indicators are cleared before the response is checked, so an unsuccessful
                // HTTP status, a null body or a code other than 2000 leaves the current list as it
                // is, with no message.
                hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.responseCode == 2000) {
                        if (baseResponse.responseResult != null) {
                            // setRefreshing(false) above has already run, so in practice this test
                            // depends on whether the adapter exists.
                            if (newAssignedListRecyclerAdapter != null && !swipeRefreshLayout.isRefreshing()) {
                                recyclerView.removeOnScrollListener(keyboardScrollListener);
                                keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                        ca.hideKeyboard(NewAssignedScreenActivity.this);
                                    }
                                };
                                recyclerView.addOnScrollListener(keyboardScrollListener);
                                Type documentType = new TypeToken<ArrayList<UnGrouped>>() {
                                }.getType();
                                // responseResult is turned back into JSON text through toString
                                // and parsed with a TypeToken, so Gson builds a typed ArrayList of
                                // UnGrouped.
                                ArrayList<UnGrouped> allActivitys = new Gson().fromJson(baseResponse.responseResult.toString(), documentType);
                                if (allActivitys != null && allActivitys.size() > 0) {
                                    // On page 1, both lists are replaced and the adapter is
                                    // rebuilt. This is how a new search keyword replaces the
                                    // previous results instead of appending to them.
                                    if (pageIndex == 1) {
                                        local = new Gson().fromJson(baseResponse.responseResult.toString(), documentType);
                                        remote = new Gson().fromJson(baseResponse.responseResult.toString(), documentType);
                                        emptyView.setVisibility(View.GONE);
                                        recyclerViewContainer.setVisibility(View.VISIBLE);
                                        initializeAdapter();
                                    } else {
                                        // A later page is appended to both lists, and
                                        // notifyDataSetChanged redraws the whole list from the
                                        // adapter's data.
                                        local.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        remote.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // && binds tighter than ||, so this reads (no items and search
                                    // text) or (page 1 and search text). Both halves need search
                                    // text; for example, keyword "zz" with an empty page 1 shows
                                    // the no-result message.
                                    if (newAssignedListRecyclerAdapter.getItemCount() == 0 && etSearch.getText().toString().length() > 0 || pageIndex == 1 && etSearch.getText().toString().length() > 0) {
                                        recyclerViewContainer.setVisibility(View.GONE);
                                        if (etSearch.getText().toString().isEmpty()) {
                                            emptyDesc.setText(R.string.label_empty_here);
                                            etSearch.clearFocus();
                                        } else {
                                            emptyDesc.setText(getString(R.string.no_result_found));
                                        }
                                        emptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyView.setVisibility(View.GONE);
                                        recyclerViewContainer.setVisibility(View.VISIBLE);
                                        local.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        remote.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Fresh-load branch, taken when the adapter is null: the lists are
                                // replaced outright and the scroll listeners are rebuilt.
                                Type type = new TypeToken<ArrayList<UnGrouped>>() {
                                }.getType();
                                local = new Gson().fromJson(baseResponse.responseResult.toString(), type);
                                remote = new Gson().fromJson(baseResponse.responseResult.toString(), type);
                                if (local != null && local.size() != 0) {
                                    recyclerViewContainer.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    // Paging only applies while no search keyword is entered
                                    if (etSearch.getText().toString().trim().length() == 0) {
                                        // Created with the shared layout manager. Only onLoadMore
                                        // does work here: it hides the keyboard, shows the footer
                                        // and asks for the next page.
                                        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(llm) {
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

                                            @Override
                                            public void onLoadMore(int page, int totalItemsCount) {
                                                ca.hideKeyboard(NewAssignedScreenActivity.this);
                                                pbLoadMore.setVisibility(View.VISIBLE);
                                                // The requested page is one more than the listener
                                                // reports; a reported page of 1 makes the next
                                                // request ask for page 2.
                                                pageIndex = page + 1;
                                                initializeData(false);
                                            }
                                        };
                                        // The old listener is swapped for the new one before it is
                                        // added, so only the newest listener can request more
                                        // pages.
                                        recyclerView.removeOnScrollListener(endlessScrollListener);
                                        endlessScrollListener = scrollListener;
                                        recyclerView.addOnScrollListener(scrollListener);
                                    } else {
                                        // While searching, paging is off and scrolling only hides
                                        // the keyboard.
                                        recyclerView.removeOnScrollListener(keyboardScrollListener);
                                        keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);
                                                ca.hideKeyboard(NewAssignedScreenActivity.this);
                                            }
                                        };
                                        recyclerView.addOnScrollListener(keyboardScrollListener);
                                    }
                                    // Both branches end in a new adapter; the refreshing test only
                                    // decides whether the spinner is stopped here as well.
                                    if (swipeRefreshLayout.isRefreshing()) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        updateAdapter();
                                    } else {
                                        initializeAdapter();
                                    }
                                } else {
                                    // The empty fresh result uses different text with and without
                                    // search text; with no text, focus also leaves the field.
                                    recyclerViewContainer.setVisibility(View.GONE);
                                    if (etSearch.getText().toString().isEmpty()) {
                                        emptyDesc.setText(R.string.label_empty_here);
                                        etSearch.clearFocus();
                                    } else {
                                        emptyDesc.setText(getString(R.string.no_result_found));
                                    }
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Before the indicators are cleared, the failure is recorded with the request's
                // method, headers, url and the throwable, plus its body text, or "" when there is
                // no body.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }

    /**
     * Mirrors getAllNewAssigned for the reported-activities endpoint, using the same page size,
     * progress rules and null-adapter branching. It differs only in where the keyboard is hidden
     * during endless paging and in when the list becomes visible.
     */
    private void getAllNewReported(boolean isFromFragment, String keyword) {

        String getToken = "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata();
        if (isFromFragment && !swipeRefreshLayout.isRefreshing()) {
            showProgress();
        } else {
            if (pbLoadMore.getVisibility() != View.VISIBLE && !swipeRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }


        APIHelper.enqueueWithRetry(RestClient.getClient().getAllNewReportedIndicatorStemex(getToken, keyword, pageIndex, 10), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.responseCode == 2000) {
                        if (baseResponse.responseResult != null) {
                            // As in the assigned flow, refreshing was switched off just above, so
                            // this branch depends on whether the adapter is non-null.
                            if (newAssignedListRecyclerAdapter != null && !swipeRefreshLayout.isRefreshing()) {
                                recyclerView.removeOnScrollListener(keyboardScrollListener);
                                keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                        ca.hideKeyboard(NewAssignedScreenActivity.this);
                                    }
                                };
                                recyclerView.addOnScrollListener(keyboardScrollListener);
                                Type documentType = new TypeToken<ArrayList<UnGrouped>>() {
                                }.getType();
                                ArrayList<UnGrouped> allActivitys = new Gson().fromJson(baseResponse.responseResult.toString(), documentType);
                                // A non-empty page 1 replaces both lists and rebuilds the adapter.
                                // A non-empty later page is appended and redrawn.
                                if (allActivitys != null && allActivitys.size() > 0) {
                                    if (pageIndex == 1) {
                                        local = new Gson().fromJson(baseResponse.responseResult.toString(), documentType);
                                        remote = new Gson().fromJson(baseResponse.responseResult.toString(), documentType);
                                        emptyView.setVisibility(View.GONE);
                                        recyclerViewContainer.setVisibility(View.VISIBLE);
                                        initializeAdapter();
                                    } else {
                                        local.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        remote.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // Same precedence as in the assigned flow: the empty view
                                    // appears only when the search field holds text and either the
                                    // list is empty or this was page 1.
                                    if (newAssignedListRecyclerAdapter.getItemCount() == 0 && etSearch.getText().toString().length() > 0 || pageIndex == 1 && etSearch.getText().toString().length() > 0) {
                                        recyclerViewContainer.setVisibility(View.GONE);
                                        if (etSearch.getText().toString().isEmpty()) {
                                            emptyDesc.setText(R.string.label_empty_here);
                                            etSearch.clearFocus();
                                        } else {
                                            emptyDesc.setText(getString(R.string.no_result_found));
                                        }
                                        emptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        recyclerViewContainer.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                        local.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        remote.addAll(new Gson().fromJson(baseResponse.responseResult.toString(), documentType));
                                        newAssignedListRecyclerAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Type type = new TypeToken<ArrayList<UnGrouped>>() {
                                }.getType();
                                local = new Gson().fromJson(baseResponse.responseResult.toString(), type);
                                remote = new Gson().fromJson(baseResponse.responseResult.toString(), type);
                                // Fresh-load branch for this mode; here the list is made visible
                                // after the listeners are set up, not before.
                                if (local != null && local.size() > 0) {
                                    // Paging only applies while no search keyword is entered
                                    if (etSearch.getText().toString().trim().length() == 0) {
                                        // Unlike the assigned flow, this listener hides the
                                        // keyboard on every scroll movement through onScrolled, so
                                        // onLoadMore does not need to.
                                        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(llm) {
                                            @Override
                                            public void onScrolled(RecyclerView view, int dx, int dy) {
                                                super.onScrolled(view, dx, dy);
                                                ca.hideKeyboard(NewAssignedScreenActivity.this);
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

                                            @Override
                                            public void onLoadMore(int page, int totalItemsCount) {
                                                pbLoadMore.setVisibility(View.VISIBLE);
                                                // Same paging rule: the next request is the reported
                                                // page plus one.
                                                pageIndex = page + 1;
                                                initializeData(false);
                                            }
                                        };
                                        // The replaced listener is removed first so that two
                                        // endless listeners never request pages at the same time.
                                        recyclerView.removeOnScrollListener(endlessScrollListener);
                                        endlessScrollListener = scrollListener;
                                        recyclerView.addOnScrollListener(scrollListener);
                                    } else {
                                        // With search text present, paging is not attached and
                                        // scrolling only hides the keyboard.
                                        recyclerView.removeOnScrollListener(keyboardScrollListener);
                                        keyboardScrollListener = new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);
                                                ca.hideKeyboard(NewAssignedScreenActivity.this);
                                            }
                                        };
                                        recyclerView.addOnScrollListener(keyboardScrollListener);
                                    }
                                    recyclerViewContainer.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    // Either way a new adapter is built over the freshly parsed
                                    // remote list.
                                    if (swipeRefreshLayout.isRefreshing()) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        updateAdapter();
                                    } else {
                                        initializeAdapter();
                                    }
                                } else {
                                    // Empty fresh result: no-result text while searching,
                                    // otherwise the empty-here text and focus cleared from the
                                    // field.
                                    recyclerViewContainer.setVisibility(View.GONE);
                                    if (etSearch.getText().toString().isEmpty()) {
                                        emptyDesc.setText(R.string.label_empty_here);
                                        etSearch.clearFocus();
                                    } else {
                                        emptyDesc.setText(getString(R.string.no_result_found));
                                    }
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                // The request details and the throwable are recorded the same way as in the
                // assigned flow, with "" standing in for a missing body.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

            }
        });
    }



    /**
     * The spinner colour comes from the theme's colorPrimary attribute. A pull with
     * isNetworkConnected true drops the adapter, shows the spinner and reloads page 1. Since the
     * spinner is already on, the fetch method skips showProgress and the inline bar. Otherwise the
     * spinner is simply stopped.
     */
    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected) {
                newAssignedListRecyclerAdapter = null;
                swipeRefreshLayout.setRefreshing(true);
                pageIndex = 1;
                initializeData(true);
            } else swipeRefreshLayout.setRefreshing(false);
        });
    }


    @Override
    public void onBackPressedSupport() {
        // The caller sees OK on both the back press and the toolbar back button.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The right toolbar button is INVISIBLE, not GONE, so it keeps its space and the title stays
     * in place. The title is chosen by mode, with assigned mode checked first.
     */
    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        // Toolbar back returns RESULT_OK, just like a hardware back press.
        ibToolbarBack.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
        });

        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav_more_white));

        if (isForNewAssigned) {
            tvToolbarTitle.setText(getString(R.string.new_activities_assigned_to_me));
        } else if (isForNewAssignedFollowing) {
            tvToolbarTitle.setText(R.string.reported_activities_to_approve);
        }


    }

    /**
     * Only RESULT_OK with code 1209, 1197 or 1217 triggers a reload. 1209 is the add screen
     * started in initViews; 1197 and 1217 are not started in this class. The reload drops the
     * adapter and starts again from page 1 with full progress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1209 || requestCode == 1197 || requestCode == 1217) {
                newAssignedListRecyclerAdapter = null;
                pageIndex = 1;
                initializeData(true);
            }
        }
    }


}

/*
 * Shows a score card: the owner's name, avatar and score at the top, and a paged list of boards
 * fetched from a remote service with a bearer token, with a toggle to a board-structure child
 * fragment. The type argument chooses between the user's own card and the other view, which adds a
 * search box, the add-board button for admins and the structure toggle. Loading starts in
 * initObjects, which either fetches at once or first runs a two-step authentication.
 * fetchBoardsFromServer then fills the header and the list, and pageIndex, keyword and the scroll
 * listener from setupLoadMore decide which page comes next. Typing a search, a successful return
 * from a board screen, selecting the score card tab or the page becoming visible all reset to page
 * one and reload.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.fragments.ActivitesFollowingListFragment;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.simplestrataactivites.CircleTransform;
import com.belralor.lormetra.features.main.simplestrataactivites.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.features.main.simplestrataactivites.ScoreCardModel;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ScoreBoardsAdapter;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.boards.fragments.BoardStructureFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the parent callbacks used by ActivitesFollowingListFragment and the board actions
 * launchActivityModule and updateCard; this fragment is also handed to ScoreBoardsAdapter when the
 * list is built.
 */
public class ScoreCardDetailsFragment extends BaseMainFragment implements ActivitesFollowingListFragment.LifecycleParentFragment, ScoreCardActivityListener {

    /**
     * Argument key for the view type; the value 1 selects the user's own card.
     */
    private static final String PARAM_REQUEST_TYPE = "type";
    @BindView(R.id.add_board_button_container)
    LinearLayout addBoardLinearLayout;
    @BindView(R.id.mineHeaderContiner)
    LinearLayout mineHeaderContiner;
    @BindView(R.id.score_card_recycler_view)
    RecyclerView scoreCardRecyclerView;
    @BindView(R.id.board_owner_image_view)
    ImageView boardOwnerImageView;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.text_view_avatar)
    TextView userAvatarInitials;
    @BindView(R.id.board_owner_text_view)
    TextView boardOwnerTextView;
    @BindView(R.id.score_value_text_view)
    TextView scoreValueTextView;
    @BindView(R.id.board_structure_container)
    FrameLayout boardStructureContainer;
    @BindView(R.id.layoutFilter)
    FrameLayout layoutFilter;
    @BindView(R.id.board_structure_view)
    ImageButton boardStructureView;
    @BindView(R.id.layoutSearch)
    View layoutSearch;
    @BindView(R.id.btnHierarchy)
    ImageView btnHierarchy;
    @BindView(R.id.fragment_container)
    FragmentContainerView fragmentContainer;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;
    @BindView(R.id.add_board_button)
    AppCompatButton add_board_button;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    /**
     * Static, so all instances share it. It is set when a board screen returns a success result,
     * and the next structure toggle then builds a new BoardStructureFragment instead of reusing
     * the one already on the back stack.
     */
    private static boolean refreshVS;
    /**
     * List/structure toggle state of this fragment instance.
     */
    private boolean isBoardView;
    /**
     * 1-based page number sent with each request. Page 1 rebuilds the list and layout manager, and
     * higher pages append to the existing adapter.
     */
    public int pageIndex = 1;
    CommonActions commonActions;
    ScoreCardModel scoreCardModel;
    /**
     * Current search text, sent with every request; an empty string means no filter.
     */
    String keyword = "";
    private final static String TAG = "ScoreCardDetailsFragmen";
    /**
     * Request code for create and edit board screens; a success result with it triggers a reload
     * in onActivityResult.
     */
    public final static int PARAM_REQUEST_CODE_ADD_NEW_BOARD = 22;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set when the scroll listener asks for a page and cleared when a response or failure arrives,
     * so a burst of scroll events requests only one extra page.
     */
    private boolean isLoadingMore;
    private ScoreBoardsAdapter adapter;
    private boolean shouldLoadMore;
    private EndlessRecyclerViewScrollListener loadMoreListener;
    /**
     * Latest board request, kept so a new search can cancel the one still in flight.
     */
    Call<BaseResponse> callGetScoreCard;
    boolean isLoadMore = false;
    /**
     * True for the user's own card, read from the type argument in onViewCreated.
     */
    boolean isMine = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected members are already set when the
        // base fragment's onCreate runs.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Factory that stores the view type in the arguments, where it survives recreation of the
     * fragment; pass 1 for the user's own card.
     */
    public static ScoreCardDetailsFragment getInstance(int type) {
        ScoreCardDetailsFragment scoreCardDetailsFragment = new ScoreCardDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_REQUEST_TYPE, type);
        scoreCardDetailsFragment.setArguments(args);
        return scoreCardDetailsFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            // initViews uses commonActions for the score colors, so it has to exist before the
            // first response arrives.
            commonActions = new CommonActions(requireContext());
        }
        // refresh is false, so the full-screen progress is shown only if authentication has to run
        // first.
        initObjects(false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // A missing key counts as 1, so only an explicit other type turns this off; with no
            // arguments at all the field stays false.
            isMine = getArguments().getInt(PARAM_REQUEST_TYPE, 1) == 1;
        }
        // The owner header belongs to the own card and the search row to the other view, so
        // exactly one of the two is shown.
        mineHeaderContiner.setVisibility(isMine ? View.VISIBLE : View.GONE);
        layoutSearch.setVisibility(isMine ? View.GONE : View.VISIBLE);
        tvEmptyMsg.setVisibility(View.VISIBLE);
        tvEmptyMsg.setText(getString(R.string.no_result_found));

        ibClear.setOnClickListener(v -> {
            etSearch.setText("");
        });

        layoutFilter.setVisibility(View.GONE);

        // Add-board, search and structure toggle are wired only in the other view; in the own card
        // these controls get no listeners.
        if (!isMine) {
            etSearch.setHint(R.string.hint_search);

            add_board_button.setOnClickListener(v -> {
                Intent intent = new Intent(requireContext(), CreateBoardActivity.class);
                intent.putExtra("forEdit", false);
                // Opened with the add-board request code so that a success result rebuilds the
                // structure view and reloads the list.
                startActivityForResult(intent, PARAM_REQUEST_CODE_ADD_NEW_BOARD);
            });

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing while the structure view is open switches back to the list, because
                    // the search results only appear there.
                    if (isBoardView && s.length() > 0) {
                        hideBoard();
                    }
                    keyword = s.toString();
                    // Any earlier request is cancelled, including when the box is cleared.
                    cancellApiCall();
                    if (callGetScoreCard != null) {
                        callGetScoreCard.cancel();
                    }
                    // A new search always starts at page 1 with no load-more in progress, so the
                    // response rebuilds the list instead of appending to it.
                    pageIndex = 1;
                    isLoadMore = false;
                    // Clearing the box reloads the unfiltered list with the full progress shown; a
                    // non-empty keyword only resets the scroll listener and fetches quietly.
                    if (CommonObjects.testEmpty(keyword)) {
                        ibClear.setVisibility(View.GONE);
                        fetchBoardsFromServer(isLoadMore, true);
                    } else {
                        ibClear.setVisibility(View.VISIBLE);
                        setupLoadMore();
                        fetchBoardsFromServer(isLoadMore, false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            boardStructureContainer.setVisibility(View.VISIBLE);
            boardStructureView.setOnClickListener(view1 -> {
                if (isBoardView) {
                    hideBoard();
                } else {
                    // The structure fragment is built only the first time, or again after
                    // refreshVS was set; otherwise the one already on the back stack is shown
                    // again.
                    if (getChildFragmentManager()
                            .getBackStackEntryCount() == 0 || refreshVS) {
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container, BoardStructureFragment.newInstance())
                                .addToBackStack("")
                                .commit();
                        refreshVS = false;
                    }
                    showBoard();
                }
            });
        }

    }

    /**
     * Switches to the structure view: the button icon changes, the list is hidden and the
     * add-board button is hidden as well.
     */
    private void showBoard() {
        boardStructureView.setImageResource(R.drawable.ic_border_all);
        isBoardView = true;
        contentContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
        changeButtonVisibility(false);
    }

    /**
     * Back to the list; the add-board button comes back only if the last loaded card marks the
     * user as admin, and it stays hidden before any card has loaded.
     */
    private void hideBoard() {
        boardStructureView.setImageResource(R.drawable.ic_hierarchy);
        isBoardView = false;
        fragmentContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
        changeButtonVisibility(scoreCardModel != null && scoreCardModel.isAdmin());
    }

    /**
     * Every call restarts at page 1. With a stored access token it fetches straight away; without
     * one it authenticates first, and that path then fetches with progress shown.
     */
    private void initObjects(boolean refresh) {
        this.pageIndex = 1;
        //If authenticated already, refresh and get status
        if (SimpleStrataManager.getInstance().getAccessTokenSimpleStrata() != null &&
                !SimpleStrataManager.getInstance().getAccessTokenSimpleStrata().isEmpty()) {
            fetchBoardsFromServer(false, refresh);
        } else {
            smartAuthenticateActivitiesTab();
        }

    }

    /**
     * Shows the add-board button only when all three hold: admin, not the own card and not in
     * structure view. For example, an admin in the own card never sees it.
     */
    private void changeButtonVisibility(Boolean isAdmin) {
        if (isAdmin && !isMine && !isBoardView) {
            addBoardLinearLayout.setVisibility(View.VISIBLE);
        } else {
            addBoardLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows initials only when both names are present; "Ana Lee" and "Ross" give "AR", because
     * only the first word of each name is used.
     */
    private void showAvatarBackground(ScoreCardModel scoreCardModel) {
        if (scoreCardModel.getUserFirstName() != null && scoreCardModel.getUserLastName() != null) {
            userAvatarInitials.setVisibility(View.VISIBLE);
            userAvatarInitials.setText(String.format("%s%s", getInitialsSingular(scoreCardModel.getUserFirstName()), getInitialsSingular(
                    scoreCardModel.getUserLastName()
                                                                                                                                      )));
        }
    }

    private void cancellApiCall() {
        // Cancels only while the box holds text; the caller also cancels unconditionally
        // afterwards.
        if (etSearch != null && etSearch.getText() != null && !CommonObjects.testEmpty(etSearch.getText().toString())) {
            if (callGetScoreCard != null) {
                callGetScoreCard.cancel();
                hideProgress();
            }
        }
    }

    /**
     * Two chained calls: the first gets an authorization code for the configured client id, the
     * second exchanges it for an access token, and the boards are then fetched with refresh on. If
     * the first call returns an error, only the progress is hidden and nothing is loaded.
     */
    private void smartAuthenticateActivitiesTab() {
        showProgress();
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getSimpleStrataSettings().getClientId(),
                                                                              null,
                                                                              (resultCode, errorBean, responseBeanObt) -> {
                                                                                  //first service gets authorization code
                                                                                  //if authorization code is available, go for 2nd service
                                                                                  if (errorBean == null) {
                                                                                      DefaultStringResponseBean responseBean = (DefaultStringResponseBean) responseBeanObt;
                                                                                      AuthenticationManager.getInstance().getSimpleStrataAccessTokenApi(responseBean.str, (resultCodeObt, errorBeanObt, responseBeanObtt) -> {
                                                                                          fetchBoardsFromServer(false, true);
                                                                                      });
                                                                                  } else {
                                                                                      hideProgress();
                                                                                  }
                                                                              });
    }

    /**
     * Fills the header from the parsed card: full name, score with color and avatar.
     */
    private void initViews(ScoreCardModel scoreCardModel) {
        boardOwnerTextView.setText(String.format("%s %s", scoreCardModel.getUserFirstName(), scoreCardModel.getUserLastName()));
        if (scoreCardModel.getScore() != null) {
            scoreValueTextView.setText(scoreCardModel.getScore() + "%");
            // Score bands from the integer value: 0 to 50 red, 51 to 69 orange, and 70 or more, or
            // any negative value, the colorApple color. For example, 50 is red and 70 is not
            // orange.
            if (scoreCardModel.getScore().intValue() >= 0 && scoreCardModel.getScore().intValue() <= 50) {
                scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.Red));
            } else if (scoreCardModel.getScore().intValue() > 50 && scoreCardModel.getScore().intValue() < 70) {
                scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.Orange));
            } else {
                scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.colorApple));
            }
        } else {
            scoreValueTextView.setText(R.string.no_score);
            scoreValueTextView.setTextColor(commonActions.getResourceColor(R.color.gray));
        }
        btnHierarchy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // A null URL leaves the avatar area unchanged; an empty URL falls back to initials.
        if (scoreCardModel.getUserProfilePictureUrl() != null) {
            if (!scoreCardModel.getUserProfilePictureUrl().isEmpty()) {
                userAvatarInitials.setVisibility(View.GONE);

                // The first attempt reads only Picasso's cache (OFFLINE), resized to a square of
                // the _21sdp dimension and cropped to a circle.
                Picasso.get()
                        .load(scoreCardModel.getUserProfilePictureUrl())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(boardOwnerImageView.getContext()
                                        .getResources()
                                        .getDimensionPixelSize(R.dimen._21sdp),
                                boardOwnerImageView.getContext()
                                        .getResources()
                                        .getDimensionPixelSize(R.dimen._21sdp)
                               )
                        .transform(new CircleTransform())
                        .into(boardOwnerImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                // On a cache miss the same image is loaded again with the default
                                // network policy; if that also fails, the initials are shown
                                // instead.
                                Picasso.get().load(scoreCardModel.getUserProfilePictureUrl())
                                        .resize(boardOwnerImageView.getContext()
                                                        .getResources()
                                                        .getDimensionPixelSize(R.dimen._21sdp),
                                                boardOwnerImageView.getContext()
                                                        .getResources()
                                                        .getDimensionPixelSize(R.dimen._21sdp)).transform(new CircleTransform()).into(boardOwnerImageView, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        showAvatarBackground(scoreCardModel);
                                    }
                                });
                            }
                        });
            } else {
                showAvatarBackground(scoreCardModel);
            }
        }
    }

    /**
     * Returns the first character of the first whitespace-separated word, so "Ana Maria" gives
     * 'A'. A null name, an empty name, or a leading space (which makes the first split element
     * empty) throws inside the try and returns '\0'.
     */
    public char getInitialsSingular(String name) {
        try {
            StringBuilder initials = new StringBuilder(2);
            String[] words = name.split("\\s+");
            for (int j = 0; j < words.length; j++) {
                if (initials.length() < 1) {
                    initials.append(words[j].charAt(0));
                }
            }
            String result = initials.toString();
            return result.charAt(0);
        } catch (Exception ex) {
            return '\0';
        }
    }

    /**
     * isLoaderMore shows the small footer spinner for appended pages; refreshMode shows the full
     * progress for a fresh load. The response updates scoreCardModel, the admin button and either
     * the list or the empty view.
     */
    private void fetchBoardsFromServer(boolean isLoaderMore, boolean refreshMode) {
        if (isLoaderMore) {
            pbLoadMore.setVisibility(View.VISIBLE);
            hideProgress();
        } else {
            if (refreshMode) showProgress();
            pbLoadMore.setVisibility(View.GONE);
        }
        // Requests 20 boards per page; the second argument is true outside the own card, and
        // keyword and pageIndex are read at call time.
        callGetScoreCard = RestClient.getClient()
                .getScoreCard("Bearer " + SimpleStrataManager.getInstance()
                        .getAccessTokenSimpleStrata(), !isMine, keyword, pageIndex, 20);

        APIHelper.enqueueWithRetry(callGetScoreCard, new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> callGetSimpleStrataScoreCard, Response<BaseResponse> responseObtained) {
                hideProgress();
                try {
                    // Unsuccessful responses or an empty body change nothing besides hiding the
                    // full progress.
                    if ((responseObtained.isSuccessful()) && (responseObtained.body() != null)) {
                        hideProgress();
                        // The result is turned back into a JSON string and parsed with Gson into
                        // the card model.
                        String scoreCardJsonString = responseObtained.body().getResponseResult().toString();
                        Gson gson = new Gson();
                        ScoreCardModel scoreCardModel = gson.fromJson(scoreCardJsonString, ScoreCardModel.class);
                        if (scoreCardModel != null) {
                            initViews(scoreCardModel);
                        }
                        ScoreCardDetailsFragment.this.scoreCardModel = scoreCardModel;

                        changeButtonVisibility(scoreCardModel.isAdmin());

                        if (scoreCardModel.getBoards() != null && scoreCardModel.getBoards().size() > 0) {
                            // Page 1 gets a new layout manager, adapter and scroll listener, which
                            // replaces any earlier list, for example after a search.
                            if (pageIndex == 1) {
                                linearLayoutManager = new LinearLayoutManager(getActivity());
                                adapter = new ScoreBoardsAdapter(ScoreCardDetailsFragment.this, scoreCardModel.getBoards(), isMine);
                                scoreCardRecyclerView.setLayoutManager(linearLayoutManager);
                                scoreCardRecyclerView.setAdapter(adapter);
                                setupLoadMore();
                            } else if (pageIndex > 1) {
                                // Later pages add their boards to the existing adapter.
                                adapter.loadMoreList(scoreCardModel.getBoards());
                            }
                            isLoadingMore = false;
                            llEmptyView.setVisibility(View.GONE);
                            scoreCardRecyclerView.setVisibility(View.VISIBLE);
                        } else if (pageIndex == 1) {
                            // empty boards list
                            llEmptyView.setVisibility(View.VISIBLE);
                            ivEmpty.setVisibility(View.VISIBLE);
                            tvEmptyDesc.setVisibility(View.GONE);
                            tvEmptyMsg.setVisibility(View.VISIBLE);
                            ivEmpty.setBackground(commonActions.getResourceDrawable(R.drawable.ic_empty_search));
                            tvEmptyMsg.setText(R.string.label_empty_here);
                            scoreCardRecyclerView.setVisibility(View.GONE);
                        }
                        hideProgress();
                        pbLoadMore.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "fetchBoardsFromServer: " + e.getMessage(), e);
                    // A parse or view error on an appended page steps pageIndex back, so the next
                    // scroll asks for the same page again.
                    isLoadingMore = false;
                    if (isLoaderMore && pageIndex > 1) {
                        pageIndex -= 1;
                    }
                    if (pbLoadMore != null) {
                        pbLoadMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> callGetSimpleStrataScoreCard, Throwable t) {
                // Records method, headers, body (or an empty string), URL and the error through
                // Utility before the state is reset.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(callGetSimpleStrataScoreCard.request()
                        .method(),
                        callGetSimpleStrataScoreCard.request()
                                .headers()
                                .toString(),
                        callGetSimpleStrataScoreCard.request()
                                .body() == null ? "" : Objects.requireNonNull(callGetSimpleStrataScoreCard.request()
                                        .body())
                                .toString(),
                        callGetSimpleStrataScoreCard.request()
                                .url()
                                .toString(),
                        t);
                hideProgress();
                isLoadingMore = false;
                // A cancelled call is not rolled back, because the search that cancelled it has
                // already reset pageIndex to 1.
                if (isLoaderMore && !callGetSimpleStrataScoreCard.isCanceled() && pageIndex > 1) {
                    pageIndex -= 1;
                    // The scroll listener waits for new rows after each request, so a fresh one
                    // lets the next scroll ask for this page again.
                    setupLoadMore();
                }
                if (pbLoadMore != null) {
                    pbLoadMore.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Replaces the scroll listener so its internal page tracking starts from scratch, and clears
     * the load-more flag. It uses the current linearLayoutManager, so it has to be called again
     * whenever page 1 builds a new one.
     */
    private void setupLoadMore() {
        isLoadingMore = false;


        if (loadMoreListener != null) {
            scoreCardRecyclerView.removeOnScrollListener(loadMoreListener);
        }
        loadMoreListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's own page number is ignored; pageIndex is advanced here and rolled
                // back by the failure paths.
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    pageIndex += 1;
                    fetchBoardsFromServer(true, false);
                }
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        };
        scoreCardRecyclerView.addOnScrollListener(loadMoreListener);
    }

    /**
     * Otto bus handler: selecting the score card tab reloads from page 1 with the full progress.
     */
    @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        //React when the score card tab is selected
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.SCORE_CARD) {
            initObjects(true);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Clearing a non-empty box runs the search watcher where one is registered, which reloads
        // the unfiltered list.
        Objects.requireNonNull(etSearch.getText()).clear();
        etSearch.clearFocus();
        keyword = "";
    }

    @Override
    public void onSupportVisibleParent() {
        try {
            // Does the same reset as onSupportInvisible, but only while attached, and any
            // exception is logged instead of thrown.
            if (isAdded()) {
                Objects.requireNonNull(etSearch.getText()).clear();
                etSearch.clearFocus();
                keyword = "";
            }
        } catch (Exception e) {
            Log.d(TAG, "onSupportVisibleParent: " + e.getMessage());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clears the search on every visibility change once attached; the reload happens only when
        // the page is both shown and resumed.
        if (isAdded()) {
            etSearch.setText(null);
            etSearch.clearFocus();
            keyword = "";
        }
        if (isVisibleToUser && isAdded() && isResumed()) {
            //Refresh when the page becomes visible
            initObjects(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers both the add or edit board screens (request code 22) and the board screen from
        // launchActivityModule (123). Either success rebuilds the structure view next time and
        // reloads from page 1.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == PARAM_REQUEST_CODE_ADD_NEW_BOARD || requestCode == 123)) {
            refreshVS = true;
            initObjects(false);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_score_card_details;
    }

    @Override
    public void launchActivityModule(int boardId, int myBoardType, boolean isMyBoardChecked) {
        startActivityForResult(BoardActivityLauncherActivity.Companion.startIntent(requireContext(), boardId, myBoardType, true), 123);
    }

    @Override
    public void updateCard(Intent intent) {
        startActivityForResult(intent, PARAM_REQUEST_CODE_ADD_NEW_BOARD);
    }

    public void changeMenuVisibility(boolean visibile) {
        // Tells the parent tab fragment, when there is one, to change its tab visibility under the
        // social card title; the search row follows the same flag.
        if (getParentFragment() != null && getParentFragment() instanceof ScoreCardTabFragment) {
            ((ScoreCardTabFragment) getParentFragment()).changeTabVisibility(visibile, getString(R.string.menu_title_social_card), false);
        }
        if (visibile)
            layoutSearch.setVisibility(View.VISIBLE);
        else layoutSearch.setVisibility(View.GONE);
    }
}

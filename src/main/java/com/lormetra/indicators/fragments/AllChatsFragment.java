/*
 * Shows the comment thread for one item in a RecyclerView, with a child footer fragment for adding
 * comments, and lets the user delete a comment. Everything comes from the fragment arguments: a
 * cached IndicatorStemexDetails and/or a serialized comment list, plus flags that choose how the
 * list is loaded. onViewCreated stores these into fields, attaches the footer and calls
 * initializeData, which either draws the cached comments or calls getComments to fetch them from
 * the server. A delete from the adapter goes through onCommentDelete, then deleteCommentWebApi,
 * then back to initializeData(true), so the shared fields decide whether the list is rebuilt from
 * cache or refetched.
 */
package com.lormetra.indicators.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.AllChatsAdapter;
import com.lormetra.indicators.data.models.AllowedAction;
import com.lormetra.indicators.data.models.ChatViewModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllChatsFragment extends Fragment implements AllChatsAdapter.OnCommentDelete {

    private RecyclerView recyclerView;
    /**
     * Supplies the access token read before every request in this fragment.
     */
    private final IndicatorPreference preferencesHelper = IndicatorPreference.Companion.getInstance();

    /**
     * Reset and recomputed on every delete request, so it reflects only the comment last tapped.
     */
    private boolean canDeleteComment = false;
    /**
     * Comments passed in under KEY_COMMENT_DATA; used only when the cached details hold no
     * comments, and trimmed in place on score-card deletes.
     */
    private List<ChatViewModel> commentList;
    private LinearLayout noCommentsLinearLayout;
    private TextView commentCount;
    private IndicatorStemexDetails indicatorStemexDetails;
    /**
     * Compared as a raw number: 1 selects the alternate delete endpoint and 3 sends an Id of -1 to
     * the footer.
     */
    private int appType;
    public final static String KEY_POINT_ID = "KEY_POINT_ID";
    public final static String KEY_COMMENT_DATA = "COMMENT_DATA";
    /**
     * When true, initializeData always takes the cached path, even on a forced update.
     */
    boolean isFromScoreCard;
    /*-------------------------------------------------------------------
     * Getter and Setter Methods
     *-------------------------------------------------------------------*/

    private Fragment fragment;

    /**
     * Holds the parent fragment after onViewCreated runs; a value set earlier through the setter
     * is overwritten there.
     */
    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /*-------------------------------------------------------------------
     * Android Life Cycle Methods
     *-------------------------------------------------------------------*/

    public AllChatsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_comments_notest_activities, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, because every read in this method dereferences it
        // without a check.
        indicatorStemexDetails = (IndicatorStemexDetails) getArguments().getSerializable("indicatorStemexDetails");
        appType = getArguments().getInt("appType");
        isFromScoreCard = getArguments().getBoolean("isFromScoreCard");
        int pointId = getArguments().getInt(KEY_POINT_ID);
        commentList = (List<ChatViewModel>) getArguments().getSerializable(KEY_COMMENT_DATA);
        recyclerView = view.findViewById(R.id.notes_comments_recyler_view);
        commentCount = view.findViewById(R.id.comment_count);
        fragment = getParentFragment();
        // The footer gets the numeric item id: -1 for appType 3, otherwise the parsed details id
        // or KEY_POINT_ID. The details id must be a numeric string, or parseInt throws.
        Bundle bundle = new Bundle();
        //Pass id in bundle
        if (appType != 3)
            bundle.putInt("Id", indicatorStemexDetails != null ? Integer.parseInt(indicatorStemexDetails.getId()) : pointId);
        else
            bundle.putInt("Id", -1);

        bundle.putInt("appType", appType);
        bundle.putBoolean("isFromScoreCard", isFromScoreCard);
        bundle.putBoolean("isFromScoreCardDetail", getArguments().getBoolean("isFromScoreCardDetail"));
        bundle.putBoolean("isFromCollaborationBoard", getArguments().getBoolean("isFromCollaborationBoard"));
        bundle.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
        // A new footer replaces any existing one in the container each time the view is created,
        // so a recreated view never holds two footers.
        AddCommentFooterFragment addCommentFooterFragment = new AddCommentFooterFragment();
        addCommentFooterFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_add_new_comment_notes_activities_container, addCommentFooterFragment).commit();
        noCommentsLinearLayout = view.findViewById(R.id.notes_comments_no_comments_linear_layout);
        // isForcedUpdate defaults to false, so without that argument the first display uses cached
        // data.
        initializeData(getArguments().getBoolean("isForcedUpdate", false));
    }

    /*-------------------------------------------------------------------
     * Class Specific Methods
     *-------------------------------------------------------------------*/
    public void initializeData(boolean isForcedUpdate) {
        // Cached data wins unless a forced update is asked for outside score-card screens.
        // Example: isForcedUpdate true with isFromScoreCard false fetches from the server, while
        // the same call with isFromScoreCard true redraws from cache.
        if (!isForcedUpdate || isFromScoreCard) {
            // The details' own comments take precedence over KEY_COMMENT_DATA; only an empty or
            // null details list falls through to it.
            if (indicatorStemexDetails != null && indicatorStemexDetails.getComments() != null && indicatorStemexDetails.getComments().size() != 0) {
                initializeAdapter(indicatorStemexDetails.getComments());
            } else if (commentList != null && commentList.size() > 0) {
                initializeAdapter((ArrayList<ChatViewModel>) commentList);
            } else {

                // Empty state: no adapter is built, the list is hidden, the placeholder is shown
                // and the count reads (0).
                if (recyclerView.getVisibility() == View.VISIBLE)
                    recyclerView.setVisibility(View.GONE);

                if (noCommentsLinearLayout.getVisibility() == View.GONE)
                    noCommentsLinearLayout.setVisibility(View.VISIBLE);

                if (commentCount != null)
                    commentCount.setText("(0)");

            }
        } else {
            getComments();
        }
    }

    /**
     * The endpoint is chosen by source flag: score-card detail first, then collaboration board,
     * then activity details. All three read the id from indicatorStemexDetails, or from
     * KEY_POINT_ID when it is null.
     */
    public void getComments() {
        // The progress indicator is shown only while the fragment is attached; each callback path
        // below hides it under the same check.
        if (isAdded()) IndicatorKTXKt.showProgress(this);
        Call<BaseResponse> call;
        if (getArguments() != null && getArguments().getBoolean("isFromScoreCardDetail")) {
            ArrayMap<String, Integer> param = new ArrayMap<>();
            param.put("Id", indicatorStemexDetails != null ? Integer.parseInt(indicatorStemexDetails.getId()) : getArguments().getInt(KEY_POINT_ID));
            call = RestClient.Companion.getDefaultClient().getScoreCardDetails(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), param);
        } else if (getArguments() != null && getArguments().getBoolean("isFromCollaborationBoard")) {
            call = RestClient.Companion.getDefaultClient().getDetailsCollaborationBoardExtended(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorStemexDetails != null ? Integer.parseInt(indicatorStemexDetails.getId()) : getArguments().getInt(KEY_POINT_ID));
        } else {
            // Activity details take the id as a string and a "*" argument, unlike the two
            // integer-id endpoints above.
            call = RestClient.Companion.getDefaultClient().getActivityDetails(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", indicatorStemexDetails != null ? indicatorStemexDetails.getId() : String.valueOf(getArguments().getInt(KEY_POINT_ID)));
        }
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (isAdded()) IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    // Only responseCode 2000 with a non-null result updates the screen; any other
                    // successful reply just leaves the current list as it was.
                    if (baseResponse != null && baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                        // The result object is turned back into JSON text with toString and parsed
                        // as a full IndicatorStemexDetails, of which only the comments are used.
                        IndicatorStemexDetails details = new Gson().fromJson(baseResponse.responseResult.toString(), IndicatorStemexDetails.class);
                        ArrayList<ChatViewModel> commentList = details.getComments();
                        if (commentList != null && commentList.size() != 0) {
                            if (noCommentsLinearLayout.getVisibility() == View.VISIBLE) {
                                noCommentsLinearLayout.setVisibility(View.GONE);
                            }
                            // The cached details list is replaced in place, so a later cached
                            // reload shows what the server returned.
                            if (indicatorStemexDetails != null) {
                                indicatorStemexDetails.getComments().clear();
                                indicatorStemexDetails.getComments().addAll(commentList);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            initializeAdapter(commentList);
                        } else {
                            // getComments() on the cached details must be non-null here, since it
                            // is cleared without a check.
                            if (indicatorStemexDetails != null)
                                indicatorStemexDetails.getComments().clear();
                            if (commentCount != null)
                                commentCount.setText("(0)");
                            if (recyclerView.getVisibility() == View.VISIBLE) {
                                recyclerView.setVisibility(View.GONE);
                            }
                            noCommentsLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (isAdded()) IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (isAdded()) IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Rebuilds the adapter and layout manager on every call, rather than updating the existing
     * adapter, and sets the count label from the list size.
     */
    private void initializeAdapter(ArrayList<ChatViewModel> commentList) {
        if (commentCount != null)
            commentCount.setText("(" + commentList.size() + ")");

        boolean hasAddCommentPermission = false;
        // Adding comments needs an allowed action with ID 4 on the details; with no details, or
        // none matching, the flag stays false. getAllowedActions() must be non-null whenever the
        // details exist.
        if (indicatorStemexDetails != null && indicatorStemexDetails.getAllowedActions().size() > 0) {
            AllowedAction action = indicatorStemexDetails.getAllowedActions().stream().filter(item -> item.getActionID() == 4).findAny().orElse(null);
            hasAddCommentPermission = action != null;
        }

        // This only ever hides the add-comment footer; nothing here makes it visible again.
        if (!hasAddCommentPermission && getView() != null) {
            getView().findViewById(R.id.frame_layout_add_new_comment_notes_activities_container).setVisibility(View.GONE);
        }
        boolean isReassignedAllowed = indicatorStemexDetails != null && indicatorStemexDetails.isReassigned();
        AllChatsAdapter allChatsAdapter = new AllChatsAdapter(isReassignedAllowed, appType, commentList, this,false, getActivity());
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        // The measurement cache is turned off, so rows are measured again on every layout instead
        // of reusing earlier sizes.
        layoutManager.setMeasurementCacheEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(allChatsAdapter);

    }

    @Override
    public void onDetach() {
        super.onDetach();


    }

    /*-------------------------------------------------------------------
     * Web Api Services
     *-------------------------------------------------------------------*/

    private void deleteCommentWebApi(int commentID) {
        if (isAdded()) IndicatorKTXKt.showProgress(this);

        // appType 1 uses the EngPro delete endpoint; every other value uses the general one.
        Call<BaseResponse> call = appType == 1 ? RestClient.Companion.getDefaultClient().deleteEngProComment(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), commentID) : RestClient.Companion.getDefaultClient().deleteComment(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), commentID);
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // The refresh waits 1500 ms and the progress indicator stays up until then. On
                    // score-card screens the comment is removed locally by id from both cached
                    // lists.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) IndicatorKTXKt.hideProgress();
                            // On score-card screens the deleted comment is dropped from the
                            // cached list, which is redrawn instead of calling the server.
                            if (isFromScoreCard) {
                                if (indicatorStemexDetails != null && indicatorStemexDetails.getComments() != null)
                                    indicatorStemexDetails.getComments().removeIf(item -> item.getId() == commentID);
                                if (commentList != null)
                                    commentList.removeIf(item -> item.getId() == commentID);
                            }
                            // With isFromScoreCard true this redraws from the trimmed cache.
                            // Otherwise it refetches through getComments, which hides the progress
                            // again.
                            initializeData(true);
                        }
                    }, 1500);
                } else {
                    if (isAdded()) IndicatorKTXKt.hideProgress();
                }


            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                if (isAdded()) IndicatorKTXKt.hideProgress();
            }
        });

    }
    /*-------------------------------------------------------------------
     * Interface Methods
     *-------------------------------------------------------------------*/

    @Override
    public void onCommentDelete(ChatViewModel chatViewModel) {
        // Deletion is allowed only when the comment itself carries an allowed action with ID 3.
        // Without it, an information dialog is shown whose two buttons both just dismiss it.
        canDeleteComment = false;
        for (AllowedAction action : chatViewModel.getAllowedActions()) {
            if (action.getActionID() == 3) {
                canDeleteComment = true;
                break;
            }
        }

        if (canDeleteComment) {
            // call api to delete comment from server
            deleteCommentWebApi(chatViewModel.getId());
        } else {

            ConfirmationSSDialogFragment confirmationDialogFragment = ConfirmationSSDialogFragment.newInstance("",
                    getString(R.string.action_can_be_performed), "Ok", "");
            confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
                @Override
                public void onPositiveClicked() {
                    confirmationDialogFragment.dismiss();

                }

                @Override
                public void onNegativeClicked() {
                    confirmationDialogFragment.dismiss();
                }
            });
            confirmationDialogFragment.show(requireActivity().getSupportFragmentManager(), "");
        }
    }

}

/*
 * Provides the footer for writing a comment on an indicator item. onCreateView reads the
 * "indicatorStemexDetails", "isFromScoreCard" and "Id" arguments to decide whether the text field
 * and the send icon are live. A send click posts the text through AddNewCommentWebApi, where the
 * "isFromScoreCardDetail" and "isFromCollaborationBoard" flags pick between the createComment and
 * addComment endpoints. On success a parent AllChatsFragment reloads its comments and the field is
 * cleared. The progress shown at click time is hidden on failure, on an error response, and on
 * success while an activity is attached.
 */
package com.lormetra.indicators.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.interfaces.EditTextImeBackListener;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.views.EditTextBackEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentFooterFragment extends Fragment implements EditTextImeBackListener {
    private EditTextBackEvent commentEditText;
    private ImageView sendCommentImageView;
    /**
     * Set from the "isFromScoreCard" argument. When true the text field stays disabled, though the
     * send icon still gets its listener if details are present and not reassigned.
     */
    boolean isFromScoreCard;
    /**
     * Target id sent with the comment, read from the "Id" argument with 0 as the default.
     */
    private int indicatorId;

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Empty text does nothing. The check is on the untrimmed text, unlike the icon tint
            // below.
            if (commentEditText.getText().toString().length() > 0) {
                // Hiding the keyboard and showing progress need the host activity, so they are
                // skipped when detached. The request is still sent.
                if (AddCommentFooterFragment.this.isAdded()) {

                    IndicatorKTXKt.hideSoftInput(requireActivity());
                    IndicatorKTXKt.showProgress(AddCommentFooterFragment.this);
                }
                AddNewCommentWebApi();
            }
        }
    };
    private final IndicatorPreference preferencesHelper = IndicatorPreference.Companion.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activities_notes_comments_add_new_comment, container, false);
        // getArguments() is assumed non-null here. A null details entry leaves the field disabled
        // and the send icon without a listener.
        IndicatorStemexDetails indicatorStemexDetails = (IndicatorStemexDetails) getArguments().getSerializable("indicatorStemexDetails");
        commentEditText = view.findViewById(R.id.comment_edit_text);
        commentEditText.setOnEditTextImeBackListener(this);

        isFromScoreCard = getArguments().getBoolean("isFromScoreCard");
        // The field is read-only when there are no details, when the item is reassigned, or when
        // the footer is shown from a score card.
        if (indicatorStemexDetails == null || indicatorStemexDetails.isReassigned() || isFromScoreCard) {
            commentEditText.setEnabled(false);
            commentEditText.setFocusable(false);
        }else {
            // The watcher only swaps the send icon between selected and plain art as text changes.
            // It never adds or removes the click listener.
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (AddCommentFooterFragment.this.isAdded()) {
                        // The text is trimmed, so "   " shows the plain icon.
                        if (editable.toString().trim().length() > 0) {
                            sendCommentImageView.setImageResource(R.drawable.ic_comment_send_selected);
                        } else {
                            sendCommentImageView.setImageResource(R.drawable.ic_comment_send);
                        }
                    }
                }
            });
        }
        // The watcher reads this field only when text changes, so looking it up after registering
        // the watcher still gives it a value for typing.
        sendCommentImageView = view.findViewById(R.id.send_comment_image_view);
        if ((indicatorStemexDetails != null) && !indicatorStemexDetails.isReassigned()) {
            sendCommentImageView.setOnClickListener(listener);
        }
        // indicatorId must be read before any send, since AddNewCommentWebApi posts it.
        updateFragmentId();
        // Mirrors the earlier check: for live items this sets enabled and focusable explicitly,
        // which the first branch left untouched.
        if (indicatorStemexDetails != null && !indicatorStemexDetails.isReassigned() && !isFromScoreCard) {
            commentEditText.setEnabled(true);
            commentEditText.setFocusable(true);
        }
        return view;
    }

    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {

    }

    private void updateFragmentId() {
        indicatorId = getArguments().getInt("Id", 0);
    }

    public void AddNewCommentWebApi() {
        // The stemex endpoint is used unless one of the two board flags is set. With null
        // arguments this is false, so addComment runs with both ids null.
        boolean isStemexCall = getArguments() != null && !getArguments().getBoolean("isFromScoreCardDetail") && !getArguments().getBoolean("isFromCollaborationBoard");

        Call<BaseResponse> call;
        if (isStemexCall) {
            call = RestClient.Companion.getDefaultClient().createComment(
                    preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    indicatorId,
                    commentEditText.getText().toString()
            );
        } else {
            // addComment takes two nullable ids, and each is filled only when its flag is set. For
            // example, isFromScoreCardDetail true with Id 42 sends (42, null).
            call = RestClient.Companion.getDefaultClient().addComment(
                    preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    getArguments() != null && getArguments().getBoolean("isFromScoreCardDetail") ? indicatorId : null,
                    getArguments() != null && getArguments().getBoolean("isFromCollaborationBoard") ? indicatorId : null,
                    commentEditText.getText().toString()
            );
        }

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (getActivity() != null) {
                        IndicatorKTXKt.hideProgress();
                    }
                    // Only an AllChatsFragment parent is asked to reload; other hosts get no
                    // refresh.
                    if (getParentFragment() instanceof AllChatsFragment) {
                        ((AllChatsFragment) getParentFragment()).getComments();
                    }

                    // Clearing the text makes the watcher, if attached, reset the icon to the
                    // plain art.
                    commentEditText.setText(null);
                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }


}

/*
 * Provides a comment-entry footer for an indicator: the user types text and taps a send icon to
 * post it to the server. onCreateView reads the arguments (indicator details, app type, score-card
 * flag and Id) and uses them to decide whether the field is editable and whether the send icon
 * reacts to taps. Tapping send hides the keyboard, shows progress and calls AddNewCommentWebApi,
 * which picks one of two endpoints by appType; on success it calls getComments on the parent
 * fragment and clears the field. A keyboard visibility listener, registered in onCreate and
 * removed in onDestroy, hides the host activity's top header while the keyboard is open and shows
 * it again when it closes; the IME back key also shows it.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lormetra.indicators.fragments.AllChatsFragment;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextBackEvent;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextImeBackListener;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;

import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCommentFooterFragment extends Fragment implements EditTextImeBackListener {

    EditTextBackEvent commentEditText;
    /**
     * Built when the fragment object is constructed, so the application context must already be
     * available at that point.
     */
    public PreferencesHelper preferencesHelper = new AppPreferencesHelper(AndroidApplication.Companion.applicationContext(), AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    private int indicatorId;
    /**
     * Height in pixels of the host window's visible frame, reduced by an estimated status bar
     * height when the content starts at the status bar's bottom edge.
     */
    private float mOriginalScreenHeight;
    boolean isFromScoreCard;
    View keyBoardView;
    /**
     * Kept so onDestroy can remove the keyboard listener; it stays null if registration failed.
     */
    private Unregistrar keyboardUnregistrar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.isAdded()) {
            // The height is measured through the activity of the grandparent fragment, so this
            // fragment must be nested two fragments deep.
            storeScreenHeightForKeyboardHeightCalculations();
        }
        try {
            // Any exception from registration is swallowed and keyboardUnregistrar stays null, so
            // the fragment still works but the header no longer follows the keyboard.
            addkeyBoardlistener();
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops keyboard callbacks from reaching a destroyed
        // fragment, and nulling the field makes the call happen only once.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroy();
    }

    private void addkeyBoardlistener() {
        keyboardUnregistrar = KeyboardVisibilityEvent.INSTANCE.registerEventListener(
                getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        // The header change is posted with zero delay, so it runs on a later pass
                        // of the looper rather than inside the library callback; isAdded is
                        // checked inside the runnable because the fragment may have been detached
                        // by the time it runs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isOpen) {
                                    if (isAdded()) {
                                        // keyboard is opened
                                        if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
                                            ((ActivityDetailsInterface) getActivity()).hideTopHeader();
                                        }

                                    }

                                } else {
                                    // keyboard is closed
                                    if (isAdded()) {
                                        if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
                                            ((ActivityDetailsInterface) getActivity()).showTopHeader();
                                        }
                                    }

                                }
                            }
                        }, 0);

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activities_notes_comments_add_new_comment, container, false);
        // The arguments must include a non-null IndicatorStemexDetails under this key, because
        // isReassigned is called on it without a null check.
        indicatorStemexDetails = (IndicatorStemexDetails) getArguments().getSerializable("indicatorStemexDetails");
        appType = getArguments().getInt("appType");
        commentEditText = (EditTextBackEvent) view.findViewById(R.id.comment_edit_text);
        commentEditText.setOnEditTextImeBackListener(this);
        isFromScoreCard = (boolean) getArguments().getBoolean("isFromScoreCard");
        // Typing is allowed only when the indicator is not reassigned, appType is not 3, and the
        // fragment was not opened from a score card; for example, appType 3 leaves the field
        // disabled and not focusable.
        if (!indicatorStemexDetails.isReassigned() && appType != 3 && !isFromScoreCard) {
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isAdded()) {
                        // Trimming makes whitespace-only text show the invalid icon.
                        // sendCommentImageView is assigned further down, but this watcher only
                        // fires on later text changes, so the view is set by then.
                        if (s.toString().trim().length() > 0) {
                            sendCommentImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_icon_action_send_valid));
                        } else {
                            sendCommentImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_icon_action_send_invalid));
                        }
                    }

                }
            });
        } else {
            commentEditText.setEnabled(false);
            commentEditText.setFocusable(false);
        }

        sendCommentImageView = view.findViewById(R.id.send_comment_image_view);
        // The click listener depends only on reassignment, so for appType 3 or a score card the
        // icon still responds, but the field cannot be edited.
        if (!indicatorStemexDetails.isReassigned()) {
            sendCommentImageView.setOnClickListener(listener);
        }

        // A missing "Id" argument gives 0, which is then sent as the indicator id.
        updateFragmentId();
        if (!indicatorStemexDetails.isReassigned() && appType != 3 && !isFromScoreCard) {
            commentEditText.setEnabled(true);
            commentEditText.setFocusable(true);
        }


        return view;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    View.OnClickListener listener = view -> {

        // The check uses the raw text length, not the trimmed length, so the icon colour does not
        // by itself decide whether a send happens.
        if (commentEditText.getText().toString().length() > 0) {
            if (isAdded()) {

                // The keyboard is hidden before progress is shown, which also brings the top
                // header back through the keyboard listener.
                new CommonActions(getActivity()).hideKeyboard(getActivity());

                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showProgress();
                }
            }

            AddNewCommentWebApi();

        }
    };

    ImageView sendCommentImageView;

    private void updateFragmentId() {
        indicatorId = getArguments().getInt("Id", 0);
    }

    IndicatorStemexDetails indicatorStemexDetails;
    private int appType;


    /**
     * Example: a visible frame 2000 px tall on a density-3 screen where the content top equals the
     * frame top gives 2000 − 24 × 3 = 1928 px.
     */
    private void storeScreenHeightForKeyboardHeightCalculations() {
        Rect r = new Rect();
/* This is the rect in which the view will be on the screen */
        getParentFragment().getParentFragment().getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        mOriginalScreenHeight = r.height();

        Rect visibleFrame = new Rect();
        Window window = getParentFragment().getParentFragment().getActivity().getWindow();

/* This is the rect in which the view will be on the screen */
        window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = visibleFrame.top;

/* This is the window top line */
        int windowTop = window.findViewById(android.R.id.content).getTop();

        // A zero difference means the content view starts right at the visible frame's top, and
        // only then is the density-based estimate subtracted.
        if (windowTop - statusBarHeight == 0) {
// If true, it's the full screen and you can subtract the top status bar height
            Resources resources = getActivity().getResources();
/* Multiply the screen density by 24 to get the status bar height in pixels */
            mOriginalScreenHeight -= 24 * resources.getDisplayMetrics().density;
        }
    }


    /**
     * appType 1 uses createEngProComment and every other value uses createComment; both send a
     * bearer token, indicatorId and the untrimmed text, and the call is handed to
     * APIHelper.enqueueWithRetry.
     */
    public void AddNewCommentWebApi() {
        Call<BaseResponse> response;
        if (appType == 1) {
            response = RestClient.getClient().createEngProComment("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorId, commentEditText.getText().toString());
        } else {
            response = RestClient.getClient().createComment("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorId, commentEditText.getText().toString());
        }

        APIHelper.enqueueWithRetry(response, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // Progress is hidden first, so the spinner clears even if the later steps do
                    // nothing.
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).hideProgress();
                    }


                    if (isAdded()) {
                        if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
                            ((ActivityDetailsInterface) getActivity()).showTopHeader();
                        }

                    }


                    // The parent must be an AllChatsFragment or null; any other parent type makes
                    // this cast throw.
                    AllChatsFragment allChatsFragment = (AllChatsFragment) getParentFragment();
                    if (allChatsFragment != null) {
                        allChatsFragment.getComments();
                    }
                    // Clearing the text triggers the watcher, where one is attached, which
                    // switches the icon back to the invalid drawable.
                    commentEditText.setText(null);

                } else {
                    // On a non-success HTTP status only progress is hidden, and the typed text is
                    // kept so it can be sent again.
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).hideProgress();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                // Reports the HTTP method, the header names (not their values), the body's
                // toString (or an empty string when there is none), the URL and the throwable.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().names().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hideProgress();
                }
            }
        });

    }


    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {
        // The text passed with the back event is ignored; the key only restores the header.
        if (isAdded()) {
            if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
                ((ActivityDetailsInterface) getActivity()).showTopHeader();
            }

        }
    }

}

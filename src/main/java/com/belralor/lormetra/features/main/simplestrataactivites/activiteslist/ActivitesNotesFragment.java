/*
 * Shows one item's note and lets the user edit it, and hosts child fragments for that item's
 * attachments and comments. The note area switches between two modes. In read mode a text view
 * shows the note, collapsed to 10 lines with "see more" and three-dots controls when the text is
 * cut off. In edit mode a text field appears with a discard/save bar. Which mode shows depends on
 * notesText (the note saved here) and the note held in indicatorStemexDetails. On save, appType 3
 * uses updateEPMNote and other types use updatedActualValue, and each success writes the text back
 * into both sources. Setup runs from onActivityCreated: initViews wires the views, then
 * initObjects adds the child fragments; becoming visible adds them again and resets the form.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.lormetra.indicators.fragments.AllAttachmentsFragment;
import com.lormetra.indicators.fragments.AllChatsFragment;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextBackEvent;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextImeBackListener;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.MeasureUpdateActualValueModel;
import com.lormetra.indicators.data.models.MeasureViewModel;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the IME back listener so the note field can report back presses; onImeBack below
 * takes no action.
 */
public class ActivitesNotesFragment extends BaseMainFragment implements EditTextImeBackListener {


    @BindView(R.id.notes_edit_text)
    EditTextBackEvent notesEditText;


    @BindView(R.id.discard_button)
    Button discardButton;
    @BindView(R.id.accept_button)
    Button saveButton;

    @BindView(R.id.notes_edit_text_container)
    FrameLayout notesEditTextContainer;
    @BindView(R.id.notes_text_container)
    FrameLayout notesTextContainer;
    @BindView(R.id.notes_action_layout)
    LinearLayout notesParentContainer;

    @BindView(R.id.notes_see_more_text_view)
    TextView notesSeeMoreTextView;
    @BindView(R.id.virtual_three_dots_text_view)
    TextView virtualThreeDotsTextView;
    @BindView(R.id.notes_text_view)
    TextView notesTextView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Item whose note is shown. When null, initViews takes the read-only path and no attachments
     * fragment is added.
     */
    IndicatorStemexDetails indicatorStemexDetails;
    /**
     * Text of the last note saved from this fragment. It wins over the details' note when filling
     * the views; empty means nothing has been saved here yet.
     */
    private String notesText = "";
    private AppPreferencesHelper preferencesHelper;

    public ActivitesNotesFragment() {
    }

    /**
     * Leaves indicatorStemexDetails null and appType at -1, so initViews makes the note read-only.
     */
    public ActivitesNotesFragment(MeasureViewModel indicatorStemexDetails, int appType) {
        this.appType = -1;

    }

    public ActivitesNotesFragment(IndicatorStemexDetails indicatorStemexDetails, int appType) {
        this.indicatorStemexDetails = indicatorStemexDetails;
        this.appType = appType;

    }

    /**
     * Parses the details from a JSON string with Gson. A true isFromScoreCard makes the note
     * read-only.
     */
    public ActivitesNotesFragment(String indicatorStemexDetails, int appType, boolean isFromScoreCard,int scoreCardEntityType) {
        this.appType = appType;
        this.isFromScoreCard=isFromScoreCard;
        this.scoreCardEntityType=scoreCardEntityType;

        this.indicatorStemexDetails = new Gson().fromJson(indicatorStemexDetails, IndicatorStemexDetails.class);
    }

    /**
     * Chooses the save route: 3 goes to the EPM update, 1 to the EngPro endpoint, and any other
     * value to the default endpoint. It stays -1 when neither a constructor nor saved state sets
     * it.
     */
    private int appType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is built with the no-argument constructor, so the constructor
        // values are read back from the bundle written in onSaveInstanceState.
        if (savedInstanceState != null) {
            indicatorStemexDetails = (IndicatorStemexDetails) savedInstanceState.getSerializable("indicatorStemexDetails");
            appType = savedInstanceState.getInt("appType", -1);
            isFromScoreCard = savedInstanceState.getBoolean("isFromScoreCard");
            scoreCardEntityType = savedInstanceState.getInt("scoreCardEntityType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads.
        outState.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
        outState.putInt("appType", appType);
        outState.putBoolean("isFromScoreCard", isFromScoreCard);
        outState.putInt("scoreCardEntityType", scoreCardEntityType);
    }

    CommonActions ca;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {

        }
        // Keyboard helpers come from the host; the cast requires the activity to be a
        // BaseActivity.
        ca = ((BaseActivity) mBaseActivity).ca;
        preferencesHelper = new AppPreferencesHelper(AndroidApplication.Companion.applicationContext(), AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
        initViews();
        // true is passed to the attachments fragment under "isShow"; the later visibility refresh
        // passes false.
        initObjects(true);
    }

    public int maxLines = 10;

    /**
     * Wires the edit field, the buttons and the see-more controls, then shows read or edit mode
     * through setUpNoteEditViewForm. The save bar starts hidden and appears only once editing
     * begins.
     */
    private void initViews() {

        notesParentContainer.setVisibility(View.GONE);
        // Read-only case: the field is disabled and no listeners are attached, so the form setup
        // is the only work done.
        if (indicatorStemexDetails == null || indicatorStemexDetails.isReassigned() || isFromScoreCard) {
            notesEditText.setFocusable(false);
            notesEditText.setEnabled(false);
            setUpNoteEditViewForm(false);
            return;
        }
        notesEditText.setFocusable(true);
        notesEditText.setEnabled(true);
        notesEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        notesEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        notesEditText.setTextIsSelectable(true);
        // Touching the field shows the save bar and hides the host's top header, then scrolls to
        // the top 500 ms later. Returning false lets the EditText still handle the touch for focus
        // and cursor placement.
        notesEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (isAdded()) {

                    if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {

                        ((ActivityDetailsInterface) getActivity()).hideTopHeader();
                    }
                    notesParentContainer.setVisibility(View.VISIBLE);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, DisplayUtils.dpToPx(getActivity(), 0));


                        }
                    }, 500);
                }
                return false;
            }
        });
        // The keyboard's Done action saves non-blank text after 150 ms, routed the same way as
        // callCreateNoteApi; blank text only hides the keyboard. Returning true consumes the
        // action.
        notesEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (notesEditText.getText() != null && notesEditText.getText().toString().trim().length() > 0) {
                            if (appType != 3) {


                                updatedActualValue(new MeasureUpdateActualValueModel(indicatorStemexDetails.getUserOwner().getUserId(), indicatorStemexDetails.getTargetValue(), Integer.parseInt(indicatorStemexDetails.getId()), notesEditText.getText().toString()));
                            } else {

                                updateEPMNote();
                            }
                        } else {
                            if (isAdded()) {
                                ca.hideKeyboard(getActivity());
                            }
                        }
                    }
                }, 150);


                return true;
            }
        });
        notesEditText.setOnEditTextImeBackListener(this);
        // appType 3 disables the field even on the editable path, and the tap-to-edit listener
        // below is not attached for it either.
        if (appType == 3) {
            notesEditText.setFocusable(false);
            notesEditText.setEnabled(false);
            notesTextView.setOnClickListener(null);
        }
        notesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Save turns green in three cases. First, nothing is saved, the details have no
                // note and the trimmed text is non-blank. Second, the saved text differs from the
                // field. Third, the details' note differs from the field. Comparisons ignore case,
                // so with a saved note "Done", typing "done" keeps the button grey.
                if (isAdded()) {


                    // Enable the save button only when the text differs from the stored note
                    if (((notesText == null || notesText.isEmpty())
                            && indicatorStemexDetails != null && indicatorStemexDetails.getNote() == null
                            && s.toString().trim().length() > 0)
                            ||
                            (notesText != null && !notesText.isEmpty()
                                    && !s.toString().equalsIgnoreCase(notesText)
                                    && s.toString().length() > 0)
                            ||
                            (indicatorStemexDetails != null && indicatorStemexDetails.getNote() != null
                                    && !s.toString().equalsIgnoreCase(indicatorStemexDetails.getNote()) && s.toString().length() > 0)) {

                        // Only the look changes here; the save click below sends any non-empty
                        // text whatever the background is.
                        saveButton.setBackground(ca.getResourceDrawable(R.drawable.button_primary_green_gradient_background));
                    } else {
                        saveButton.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.round_rect_shape_mim_in_valid));
                    }
                }
            }
        });
        // Discard hides the keyboard and clears focus. Non-empty text is also cleared, the header
        // is shown again, and an expanded note is collapsed. Read mode returns only if a note
        // exists, saved or from the details; with no note the empty edit field stays visible.
        discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!notesEditText.getText().toString().isEmpty()) {
                    notesParentContainer.setVisibility(View.GONE);
                    if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {

                        ((ActivityDetailsInterface) getActivity()).showTopHeader();

                    }
                    notesEditText.setText("");
                    if (isAdded()) {
                        ca.hideKeyboard(getActivity());
                    }
                    notesEditText.clearFocus();
                    if (isExpanded) {
                        collapseTextView(10);
                    }

                    // indicatorStemexDetails is non-null here because initViews returned earlier
                    // when it was null.
                    if (indicatorStemexDetails.getNote() != null || !notesText.isEmpty()) {
                        notesEditText.setVisibility(View.GONE);
                        notesEditTextContainer.setVisibility(View.GONE);
                        notesTextView.setVisibility(View.VISIBLE);
                        notesTextContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isAdded()) {
                        ca.hideKeyboard(getActivity());
                    }
                    notesEditText.clearFocus();
                    notesParentContainer.setVisibility(View.GONE);
                    if (indicatorStemexDetails.getNote() != null || !notesText.isEmpty()) {
                        notesEditText.setVisibility(View.GONE);
                        notesEditTextContainer.setVisibility(View.GONE);
                        notesTextView.setVisibility(View.VISIBLE);
                        notesTextContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Checks only that the text is non-empty, not trimmed, so text made only of spaces is
        // sent.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!notesEditText.getText().toString().isEmpty()) {

                    callCreateNoteApi();
                }
            }
        });


        // Toggles between the collapsed 10-line view and the fully expanded view.
        notesSeeMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    collapseTextView(10);
                } else {

                    expandTextView();
                }
            }
        });

        // When collapsed, the dots expand the note only if the text is actually cut off.
        virtualThreeDotsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    collapseTextView(10);
                } else {
                    if (isEllipsized()) {
                        expandTextView();
                    }
                }
            }
        });


        // Tapping the read-only note switches to edit mode. The field is filled with notesText, or
        // with the details' note if nothing is saved here, and the save button is set grey because
        // the text equals the stored note. The keyboard is then shown.
        if (!indicatorStemexDetails.isReassigned() && appType != 3)
            notesTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notesTextView.setVisibility(View.GONE);
                    notesTextContainer.setVisibility(View.GONE);
                    if (!notesText.isEmpty()) {
                        notesEditText.setText(notesText);
                        // Places the cursor at the end of the restored text.
                        notesEditText.setSelection(notesText.length());
                        saveButton.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.round_rect_shape_mim_in_valid));
                    } else if (indicatorStemexDetails.getNote() != null) {
                        notesEditText.setText(indicatorStemexDetails.getNote());
                        notesEditText.setSelection(indicatorStemexDetails.getNote().length());
                        saveButton.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.round_rect_shape_mim_in_valid));
                    }
                    notesEditText.setVisibility(View.VISIBLE);
                    notesEditTextContainer.setVisibility(View.VISIBLE);

                    notesEditText.requestFocus();
                    notesEditText.setFocusableInTouchMode(true);


                    if (isAdded()) {
                        notesParentContainer.setVisibility(View.VISIBLE);
                        if (getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
                            ((ActivityDetailsInterface) getActivity()).hideTopHeader();


                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, DisplayUtils.dpToPx(getActivity(), 0));


                            }
                        }, 500);
                    }
                    if (isAdded()) {
                        ((BaseActivity) getActivity()).ca.showKeyboard(notesEditText, getActivity());
                    }
                }
            });
        setUpNoteEditViewForm(false);
    }

    /**
     * Sends the note together with the item's description, formatted due date, task id, parent
     * project id, target and actual. Target and actual have their final character dropped before
     * BigDecimal parsing, so a string like "12.5" followed by one trailing character sends 12.5.
     * An empty string fails in substring. A null target sends 0 and a null actual sends null.
     */
    private void updateEPMNote() {
        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().updateEPMProject("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(),
                indicatorStemexDetails.getDescription(),
                FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getDueDate()),
                notesEditText.getText().toString(),
                indicatorStemexDetails.getEpmInfo().getTaskId(),
                indicatorStemexDetails.getEpmInfo().getParentProjectId(),
                indicatorStemexDetails.getEpmInfo().getTarget() == null ? new BigDecimal(0) : new BigDecimal(indicatorStemexDetails.getEpmInfo().getTarget().substring(0, indicatorStemexDetails.getEpmInfo().getTarget().length() - 1)),
                indicatorStemexDetails.getEpmInfo().getActual() == null ? null : new BigDecimal(indicatorStemexDetails.getEpmInfo().getActual().substring(0, indicatorStemexDetails.getEpmInfo().getActual().length() - 1))
                ), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // On HTTP success the note is committed without checking a response code, and the
                // top header is not restored, unlike updatedActualValue.
                if (response.isSuccessful()) {
                    hideProgress();

                    notesParentContainer.setVisibility(View.GONE);
                    notesEditTextContainer.setVisibility(View.GONE);
                    notesEditText.setVisibility(View.GONE);
                    notesTextView.setVisibility(View.VISIBLE);
                    notesTextView.setText(notesEditText.getText());
                    indicatorStemexDetails.setNote(notesEditText.getText().toString());
                    notesTextView.requestLayout();
                    notesTextContainer.setVisibility(View.VISIBLE);
                    notesText = notesEditText.getText().toString();
                    // The ellipsis check waits 1000 ms so the text view can lay out the new text;
                    // isEllipsized returns false while getLayout() is still null.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isEllipsized()) {

                                collapseTextView(10);
                                virtualThreeDotsTextView.setVisibility(View.VISIBLE);

                                notesSeeMoreTextView.setVisibility(View.VISIBLE);

                            } else {
                                virtualThreeDotsTextView.setVisibility(View.GONE);
                                notesSeeMoreTextView.setVisibility(View.GONE);
                            }
                        }
                    }, 1000);
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Shows read mode when any note exists, preferring notesText over the details' note, and edit
     * mode otherwise. isBackClicked only matters in edit mode: it clears the field's focus and
     * text and hides the save bar.
     */
    private void setUpNoteEditViewForm(boolean isBackClicked) {
        if (isAdded()) {

            if ((indicatorStemexDetails != null && indicatorStemexDetails.getNote() != null) || (!notesText.isEmpty())) {

                notesEditTextContainer.setVisibility(View.GONE);
                notesTextContainer.setVisibility(View.VISIBLE);
                notesTextView.setVisibility(View.VISIBLE);
                notesEditText.setVisibility(View.GONE);
                if (!notesText.isEmpty()) {
                    notesTextView.setText(notesText);
                } else if (indicatorStemexDetails.getNote() != null) {
                    notesTextView.setText(indicatorStemexDetails.getNote());
                } else {
                    notesTextView.setText(notesText);
                }
                notesTextView.requestLayout();


                // After layout, a cut-off note is collapsed, which makes both controls visible;
                // otherwise both controls are hidden.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isEllipsized()) {
                            collapseTextView(10);
                        } else {
                            virtualThreeDotsTextView.setVisibility(View.GONE);

                            notesSeeMoreTextView.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            } else {
                notesTextContainer.setVisibility(View.GONE);
                notesTextView.setVisibility(View.GONE);
                virtualThreeDotsTextView.setVisibility(View.GONE);
                notesSeeMoreTextView.setVisibility(View.GONE);
                if (isBackClicked) {
                    notesEditText.clearFocus();
                    notesEditText.setText(null);
                    notesParentContainer.setVisibility(View.GONE);

                }
                notesEditTextContainer.setVisibility(View.VISIBLE);
                notesEditText.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Posts the save 150 ms later, routing by appType the same way as the Done key handler.
     */
    private void callCreateNoteApi() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appType != 3) {
                    // Integer.parseInt throws if the item id is not numeric. Only the indicator id
                    // and the note from this model reach the request.
                    updatedActualValue(new MeasureUpdateActualValueModel(indicatorStemexDetails.getUserOwner().getUserId(), indicatorStemexDetails.getTargetValue(), Integer.parseInt(indicatorStemexDetails.getId()), notesEditText.getText().toString()));
                } else {
                    updateEPMNote();
                }
            }
        }, 150);
    }

    private boolean isEllipsized() {
        boolean isEllipsized = false;
        Layout layout = notesTextView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                isEllipsized = layout.getEllipsisCount(lines - 1) > 0;
            }
        }
        return isEllipsized;
    }


    /**
     * Joins the base URL from resources with a path: appType 1 uses the EngPro path, and every
     * other value, including 3 and -1, uses the default path.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel measureUpdateActualValueModel) {
        showProgress();
        String url = "";
        if (appType != 1) {
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/UpdateNote");
        } else {
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/UpdateNote");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        // Sends the bearer token, a "*" argument, the indicator id and the note, and hands the
        // call with its callback to APIHelper.enqueueWithRetry.
        APIHelper.enqueueWithRetry(RestClient.getClient().updateNoteStemexIndicator(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", measureUpdateActualValueModel.getIndicatorId(), measureUpdateActualValueModel.getNote()), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.isSuccessful()) {
                    hideProgress();
                    BaseResponse baseResponse = response.body();
                    // A commit needs both HTTP success and a body with response code 2000 and a
                    // non-null result. Otherwise the result is shown as a toast, and any exception
                    // while building it, such as from a null result, is caught.
                    if (baseResponse.getResponseCode() == 2000 && baseResponse.getResponseResult() != null) {

                        if (isAdded() && getActivity() != null && getActivity() instanceof ActivityDetailsInterface) {
                            ((ActivityDetailsInterface) getActivity()).showTopHeader();

                        }


                        // Switches to read mode and copies the typed text into notesText and the
                        // details, so later comparisons and form resets see the new note.
                        notesParentContainer.setVisibility(View.GONE);
                        notesEditTextContainer.setVisibility(View.GONE);
                        notesEditText.setVisibility(View.GONE);
                        notesTextView.setVisibility(View.VISIBLE);
                        notesTextView.setText(notesEditText.getText());
                        indicatorStemexDetails.setNote(notesEditText.getText().toString());
                        notesTextView.requestLayout();
                        notesTextContainer.setVisibility(View.VISIBLE);
                        notesText = notesEditText.getText().toString();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isEllipsized()) {

                                    collapseTextView(10);
                                    virtualThreeDotsTextView.setVisibility(View.VISIBLE);

                                    notesSeeMoreTextView.setVisibility(View.VISIBLE);

                                } else {
                                    virtualThreeDotsTextView.setVisibility(View.GONE);
                                    notesSeeMoreTextView.setVisibility(View.GONE);
                                }
                            }
                        }, 1000);

                    }else{
                        try{
                            Toast.makeText(AndroidApplication.Companion.applicationContext(),response.body().responseResult.toString(),Toast.LENGTH_SHORT).show();
                        }catch (Exception e){

                        }
                    }
                } else {
                    // On an HTTP error only the progress indicator is hidden; the view and the
                    // text stay as they were.
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }


        });
    }

    @Override
    public int layoutId() {
        // Layout that BaseMainFragment inflates for this fragment.
        return R.layout.fragment_activites_notes_xxx;
    }

    @Override
    public void onResume() {
        // The note field is unfocused each time the fragment resumes.
        super.onResume();

        if (isAdded()) {
            notesEditText.clearFocus();
        }

    }

    /**
     * Records whether the note was last expanded. The see-more toggles and the discard collapse
     * read it.
     */
    private boolean isExpanded = false;

    /**
     * Animates maxLines over 200 ms through the TextView's setMaxLines: from 10 it goes to 1000,
     * from any other value it goes to 10. Both controls are hidden while the note is expanded.
     */
    private void expandTextView() {
        notesSeeMoreTextView.setVisibility(View.GONE);
        virtualThreeDotsTextView.setVisibility(View.GONE);
        isExpanded = true;
        ObjectAnimator animation = ObjectAnimator.ofInt(notesTextView, "maxLines", notesTextView.getMaxLines() == 10 ? 1000 : 10);
        animation.setDuration(200).start();

    }

    /**
     * Shows both controls without checking whether the text is cut off; callers that need that
     * check call isEllipsized first.
     */
    private void collapseTextView(int collapsedTextLinesCount) {
        notesSeeMoreTextView.setVisibility(View.VISIBLE);
        virtualThreeDotsTextView.setVisibility(View.VISIBLE);

        isExpanded = false;
        ObjectAnimator animation = ObjectAnimator.ofInt(notesTextView, "maxLines", collapsedTextLinesCount);
        animation.setDuration(200).start();

    }

    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {

    }

    /**
     * Each time the fragment becomes visible, the child fragments are added again without a
     * progress bar. The form is also reset with isBackClicked true, which clears unsaved text when
     * no note exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initObjects(false);
            setUpNoteEditViewForm(true);
        }
    }

    /**
     * Posts to the current thread's looper with no delay, so the child fragments are added after
     * the calling lifecycle method returns, not during it.
     */
    private void initObjects(boolean isShowProgressBar) {


        System.out.println("isShowProgressBar" + isShowProgressBar);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AddAttachmentsFragment(isShowProgressBar);
                AddCommentsFragment();
            }
        }, 0);


    }


    /**
     * Skipped when there are no details. The scorecard flag travels under "isFromScoreBordDetail"
     * here but under "isFromScoreCard" for comments, so each child reads its own key.
     */
    private void AddAttachmentsFragment(boolean isShowProgressBar) {
        if (indicatorStemexDetails == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putSerializable("isShow", isShowProgressBar);
        args.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
        args.putSerializable("user", indicatorStemexDetails.getCreatedBy());
        args.putBoolean("isFromScoreBordDetail", isFromScoreCard);
        args.putInt("appType", appType);

        AllAttachmentsFragment allAttachmentsFragment = new AllAttachmentsFragment();

        allAttachmentsFragment.setArguments(args);
        // replace swaps out any earlier instance in the container, so repeated visibility
        // refreshes do not stack attachment fragments.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_layout_attachments_notes_activities_container, allAttachmentsFragment).commit();


    }

    /**
     * Unlike the attachments fragment, this runs even when the details are null, and that null is
     * stored in the arguments.
     */
    private void AddCommentsFragment() {
        Bundle args = new Bundle();
        args.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
        args.putInt("appType", appType);
        args.putBoolean("isFromScoreCard", isFromScoreCard);

        AllChatsFragment allChatsFragment = new AllChatsFragment();

        allChatsFragment.setArguments(args);
        // replace keeps a single comments fragment in its container across refreshes.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_layout_comments_notes_activities_container, allChatsFragment).commit();

    }

    /**
     * While the note field has focus, back hides the keyboard, shows the top header again, clears
     * focus and returns false without calling the base class. The cast requires the host to
     * implement ActivityDetailsInterface.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (notesEditText.hasFocus()) {
            if (isAdded()) {
                ca.hideKeyboard(getActivity());
                ((ActivityDetailsInterface) getActivity()).showTopHeader();

            }
            notesEditText.clearFocus();
            return false;
        }
        return super.onBackPressedSupport();
    }

    /**
     * When true the note is read-only, and the flag is passed to both child fragments.
     */
    boolean isFromScoreCard;
    /**
     * Set by the string constructor and carried through saved state.
     */
    int scoreCardEntityType;
}

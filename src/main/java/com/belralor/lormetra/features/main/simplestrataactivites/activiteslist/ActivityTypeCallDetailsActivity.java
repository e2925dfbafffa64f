/*
 * Shows the details of one call, meeting, task or proposal record loaded from a remote service,
 * and lets the user edit its note, toggle a task's priority flag, or open a separate edit screen.
 * onCreate reads the mode flags and activity id from the intent and the login object from
 * preferences, sets up the toolbar, then starts getOppProActivityDetails. On a successful fetch
 * the record is stored in oppProDetailsResultModel, setUpMainCardData fills the card and initViews
 * wires every listener, so no listener can run before a record exists. UpdateActivity sends an
 * edit built from that stored record and, on success, writes the change back into it and into
 * notesText. When the edit screen returns RESULT_OK, the record is fetched again and the screen
 * will report RESULT_OK to its own caller.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextBackEvent;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextImeBackListener;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProActivityDetailsModel;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProLogin;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityTypeCallDetailsActivity extends BaseActivity implements EditTextImeBackListener {

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_parent)
    LinearLayout parentView;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.top_header_relative_layout)
    RelativeLayout topHeaderRelativeLayout;
    @BindView(R.id.notes_edit_text)
    EditTextBackEvent notesEditText;
    /**
     * Despite its name, this button is bound to accept_task_button. initViews shows it only while
     * the record is neither cancelled nor completed.
     */
    @BindView(R.id.accept_task_button)
    Button closeButton;
    @BindView(R.id.close_button_proposal)
    Button closeButtonProposal;
    /**
     * Bound to accept_button. The TextWatcher in initViews switches its background between an
     * invalid look and a green gradient, and its click sends the note.
     */
    @BindView(R.id.accept_button)
    Button saveButton;
    @BindView(R.id.description_text_view_container)
    LinearLayout boardContainerLinearLayout;
    @BindView(R.id.board_empty_container)
    LinearLayout boardEmptyContainer;
    @BindView(R.id.notes_action_layout)
    LinearLayout notesParentContainer;
    @BindView(R.id.notes_edit_text_container)
    FrameLayout notesEditTextContainer;
    @BindView(R.id.notes_text_container)
    FrameLayout notesTextContainer;
    @BindView(R.id.below_buttons_frame_layout)
    FrameLayout belowButtonsFrameLayout;
    @BindView(R.id.below_buttons_proposal_frame_layout)
    FrameLayout belowButtonsProposalFrameLayout;

    @BindView(R.id.discard_button)
    Button discardButton;
    @BindView(R.id.title_text_view)
    TextView description;
    @BindView(R.id.status_text_view)
    TextView statusTextView;
    @BindView(R.id.status_container)
    LinearLayout statusContainer;
    @BindView(R.id.important_first_image_view)
    ImageView importantFirstImageView;
    @BindView(R.id.call_to_value_text_view)
    TextView callTo;
    @BindView(R.id.call_to_label_text_view)
    TextView callToLabelTextView;
    @BindView(R.id.call_from_value_text_view)
    TextView callFrom;
    @BindView(R.id.call_from_label_text_view)
    TextView callFromLabelTextView;
    @BindView(R.id.call_added_to)
    TextView callAddedTo;
    @BindView(R.id.for_value_text_view)
    TextView callFor;
    @BindView(R.id.opportunity_customer_container)
    LinearLayout opportunityCustomerContainer;
    @BindView(R.id.opportunity_customer_label_text_view)
    TextView opportunityCustomerLabelTextView;
    @BindView(R.id.opportunity_customer_proposal_label_text_view)
    TextView opportunityCustomerProposalLabelTextView;
    @BindView(R.id.opportunity_customer_value_text_view)
    TextView opportunityCustomerValueTextView;
    @BindView(R.id.opportunity_customer_proposal_value_text_view)
    TextView opportunityCustomerProposalValue;
    @BindView(R.id.contact_proposal_value_text_view)
    TextView contactProposalValueTextView;
    @BindView(R.id.purpose_value_text_view)
    TextView purposeValueTextView;
    @BindView(R.id.reminder_value_text_view)
    TextView reminderValueTextView;
    @BindView(R.id.prepared_by_proposal_value_text_view)
    TextView preparedByProposalValueTextView;
    @BindView(R.id.call_to_proposal_value_text_view)
    TextView callToProposal;
    @BindView(R.id.due_date_label_text_view)
    TextView dueDateLabelTextView;
    @BindView(R.id.due_date_value_text_view)
    TextView dueDateValue;
    @BindView(R.id.weight_container)
    LinearLayout weightContainer;
    @BindView(R.id.efforts_value_text_view)
    TextView efforts;
    @BindView(R.id.efforts_label_text_view)
    TextView effortsLabelContainer;
    @BindView(R.id.efforts_container)
    LinearLayout effortsContainer;
    @BindView(R.id.actual_value_container)
    LinearLayout actualValueContainer;
    @BindView(R.id.target_value_container)
    LinearLayout targetValueContainer;
    @BindView(R.id.assigned_by_label_text_view)
    TextView assignedByLabel;
    @BindView(R.id.assigned_by_text_view)
    TextView assignedBy;
    @BindView(R.id.assigned_by_container)
    LinearLayout assignedByContainer;
    @BindView(R.id.channel_container)
    LinearLayout channelLinearLayout;
    /**
     * Tapping it toggles the note between the collapsed 10-line view and the expanded view.
     * collapseTextView shows it and expandTextView hides it.
     */
    @BindView(R.id.notes_see_more_text_view)
    TextView notesSeeMoreTextView;
    @BindView(R.id.notes_text_view)
    TextView notesTextView;
    /**
     * Like notesSeeMoreTextView, but it expands the note only when the last visible line is
     * actually ellipsized.
     */
    @BindView(R.id.virtual_three_dots_text_view)
    TextView virtualThreeDotsTextView;

    /**
     * initViews keeps exactly one of these two progress sections visible: the proposal one in
     * proposal mode, and the normal one otherwise.
     */
    @BindView(R.id.progress_content_proposal_container)
    RelativeLayout progressProposalRelativeLayout;
    @BindView(R.id.progress_content_container)
    RelativeLayout progressNormalRelativeLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.channel_value_text_view)
    TextView channelValueTextView;

    /**
     * The intent that started this screen. It is read once in onCreate.
     */
    Intent argsReceived;
    /**
     * Read from the "engProModel" extra. A missing extra or a failed cast is swallowed, leaving
     * this field null.
     */
    private EngProResponseModel engProModel;
    /**
     * The note text from the last successful save on this screen. It stays empty until then.
     * Wherever the note is shown or prefilled, a non-empty value here takes precedence over the
     * record's description.
     */
    private String notesText = "";
    public int maxLines = 10;
    /**
     * Set to true by expandTextView and to false by collapseTextView. The see-more, three-dots and
     * discard handlers read it to decide whether to collapse.
     */
    private boolean isExpanded = false;
    /**
     * setUpToolbar and UpdateActivity test proposal first, then meeting, then task. The first true
     * flag therefore picks the title, activity type and endpoint. With no flag set, the screen
     * behaves as a call.
     */
    boolean isFromProposal = false;
    boolean isFromMeeting = false;
    boolean isFromTask = false;
    int appType;
    /**
     * Comes from the "activityId" extra and defaults to 0. It is used for the first fetch and for
     * the refetch after editing.
     */
    int activityId;
    /**
     * Null until the first successful fetch and replaced on each refetch. Listeners read it when
     * they fire, so they always see the latest copy. A successful UpdateActivity also writes the
     * new priority and description into it.
     */
    OppProDetailsResultModel oppProDetailsResultModel;
    /**
     * Parsed with Gson from the JSON string in preferences. It supplies the tenant base URL, the
     * bearer token and the custom header for every request.
     */
    OppProLogin oppProLogin;
    /**
     * Set when the edit screen returns RESULT_OK. Both back paths then call setResult(RESULT_OK)
     * before finishing, so the caller can refresh.
     */
    private boolean isThisScreenUpdated = false;

    /**
     * The toolbar is set up before the fetch so that mode-specific titles and labels appear while
     * loading. initViews is deferred to the fetch callback because its listeners dereference the
     * loaded record.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(false);

        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds.
        // Clearing the translucent-status flag keeps the colour from being overridden. API 23+
        // uses the theme-aware getColor, API 21–22 uses the one-argument form, and older versions
        // keep the default status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        toolbar.setBackground(ca.getResourceDrawable(R.drawable.status_bar_color));
        // ADJUST_RESIZE shrinks the layout when the keyboard opens. This keeps the note editor and
        // its action buttons above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        argsReceived = getIntent();
        try {
            engProModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");
        } catch (Exception ignore) {
        }
        isFromTask = argsReceived.getBooleanExtra("isFromTask", false);
        isFromProposal = argsReceived.getBooleanExtra("isFromProposal", false);
        isFromMeeting = argsReceived.getBooleanExtra("isFromMeeting", false);
        activityId = argsReceived.getIntExtra("activityId", 0);
        // The same preference string is also forwarded unparsed to the edit screen in
        // openEditActivity.
        oppProLogin = new Gson().fromJson(preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_OPP_PRO_MAIN_OBJECT()), OppProLogin.class);
        setUpToolbar();
        getOppProActivityDetails(activityId);
    }

    /**
     * Runs after every successful fetch, including refetches after an edit. It configures the
     * visibility for each mode and (re)attaches the note, flag and text-expansion listeners to the
     * freshly loaded record.
     */
    private void initViews() {
        // Proposal mode hides the efforts row and relabels the date row, giving the label a
        // minimum width. requestLayout makes that width apply. It then fills the proposal-only
        // fields from the record.
        if (isFromProposal) {
            effortsContainer.setVisibility(View.GONE);
            dueDateLabelTextView.setText(R.string.due_date);
            dueDateLabelTextView.setMinWidth(getResources().getDimensionPixelSize(R.dimen._60sdp));
            dueDateLabelTextView.requestLayout();

            progressNormalRelativeLayout.setVisibility(View.GONE);
            progressProposalRelativeLayout.setVisibility(View.VISIBLE);
            opportunityCustomerProposalValue.setText(oppProDetailsResultModel.getAssociatedEntityTitle());
            contactProposalValueTextView.setText(oppProDetailsResultModel.getCallToName());
            preparedByProposalValueTextView.setText(oppProDetailsResultModel.getCallFromName());
        } else {
            progressNormalRelativeLayout.setVisibility(View.VISIBLE);
            progressProposalRelativeLayout.setVisibility(View.GONE);

        }

        if (isFromMeeting) {
            // Meeting channel: a callDirection of 2 is shown as online, and any other value as on
            // site. New RelativeLayout params place the weight container below the channel row;
            // these replace whatever params and rules it had before.
            channelValueTextView.setText(oppProDetailsResultModel.getCallDirection() == 2 ? R.string.online : R.string.on_site);
            RelativeLayout.LayoutParams layoutParamsDesc = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParamsDesc.addRule(RelativeLayout.BELOW, R.id.channel_container);
            weightContainer.setLayoutParams(layoutParamsDesc);
        }

        // The note action bar (discard/save) stays hidden until the user touches the editor or
        // taps the note text.
        notesParentContainer.setVisibility(View.GONE);

        notesEditText.setFocusable(true);
        notesEditText.setEnabled(true);
        // IME_ACTION_DONE together with a raw TYPE_CLASS_TEXT input type sets only the keyboard's
        // input class. This lets the keyboard offer the Done action that the editor-action
        // listener below handles.
        notesEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        notesEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        notesEditText.setTextIsSelectable(true);

        // Touching the editor swaps the header for the action bar. Returning false lets the
        // EditText still receive the touch, so it gains focus and places the cursor.
        notesEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                topHeaderRelativeLayout.setVisibility(View.GONE);
                notesParentContainer.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                    }
                }, 500L);
                return false;
            }
        });

        // The Done key waits 150 ms, then sends the note only if its trimmed text is non-empty;
        // otherwise it just hides the keyboard. Returning true marks the action as consumed.
        notesEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (notesEditText.getText() != null && notesEditText.getText().toString().trim().length() > 0) {
                            // Arguments are taken from the stored record. A callToId of null or 0
                            // is sent as null, a null callFromName as "", and a null priority as
                            // 0. A duration of "90" is parsed to 90, while null or "" becomes 0.
                            // isCreateNote is true and isImportantChange is false, so the editor
                            // text becomes the description.
                            UpdateActivity(oppProDetailsResultModel.getCallToId() == null || oppProDetailsResultModel.getCallToId() == 0 ? null : oppProDetailsResultModel.getCallToId()
                                    , oppProDetailsResultModel.callToName, oppProDetailsResultModel.getCallFromId() != null ? oppProDetailsResultModel.getCallFromId() : null,
                                    oppProDetailsResultModel.getCallFromName() == null ? "" : oppProDetailsResultModel.getCallFromName()
                                    , oppProDetailsResultModel.getOwnerId(), oppProDetailsResultModel.getOwnerName(),
                                    oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty() ? Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) : 0,
                                    oppProDetailsResultModel.getAssociatedEntityId(),
                                    oppProDetailsResultModel.getAssociatedEntityName(),
                                    oppProDetailsResultModel.getSubject(),
                                    oppProDetailsResultModel.getScheduleEnd(),
                                    true, false,
                                    oppProDetailsResultModel.getPriorityCode() == null ? 0 : oppProDetailsResultModel.getPriorityCode());
                        } else {
                            ca.hideKeyboard(ActivityTypeCallDetailsActivity.this);
                        }
                    }
                }, 150L);
                return true;
            }
        });

        notesEditText.setOnEditTextImeBackListener(this);

        notesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save button looks invalid when the text is empty or equals, ignoring case,
                // the saved note or the record description. Otherwise it turns green. For example,
                // with description "Call back" and no saved note, typing "call back" stays invalid
                // and "Call back soon" turns green. With no description and no saved note, any
                // non-blank text turns green.
                if (((notesText != null && !notesText.isEmpty()) || oppProDetailsResultModel.getDescription() != null
                        || s.toString().trim().length() <= 0)
                        && (notesText == null || notesText.isEmpty() || s.toString().equalsIgnoreCase(notesText)
                        || s.toString().length() <= 0)
                        && (oppProDetailsResultModel.getDescription() == null
                        || s.toString().equalsIgnoreCase(oppProDetailsResultModel.getDescription())
                        || s.toString().length() <= 0)) {
                    // The colour is only a cue: neither the save click nor the Done action checks
                    // it.
                    saveButton.setBackground(getResources().getDrawable(R.drawable.round_rect_shape_mim_in_valid));
                } else {
                    saveButton.setBackground(getResources().getDrawable(R.drawable.button_primary_green_gradient_background));
                }
            }
        });

        // Both branches close the keyboard, drop focus, hide the action bar and restore the
        // header. Only the non-empty branch clears the text and collapses an expanded note.
        // Clearing the text fires the TextWatcher, which resets the save button.
        discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!notesEditText.getText().toString().isEmpty()) {
                    notesParentContainer.setVisibility(View.GONE);
                    topHeaderRelativeLayout.setVisibility(View.VISIBLE);
                    notesEditText.setText("");
                    ca.hideKeyboard(ActivityTypeCallDetailsActivity.this);
                    notesEditText.clearFocus();
                    if (isExpanded) {
                        collapseTextView(10);
                    }

                    // If a note already exists (a non-empty description or a saved notesText), the
                    // read-only text view replaces the editor. If not, the empty editor stays in
                    // place.
                    if ((oppProDetailsResultModel.getDescription() != null && !oppProDetailsResultModel.getDescription().isEmpty()) || !notesText.isEmpty()) {
                        notesEditText.setVisibility(View.GONE);
                        notesEditTextContainer.setVisibility(View.GONE);
                        notesTextView.setVisibility(View.VISIBLE);
                        notesTextContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    ca.hideKeyboard(ActivityTypeCallDetailsActivity.this);
                    topHeaderRelativeLayout.setVisibility(View.VISIBLE);
                    notesEditText.clearFocus();
                    notesParentContainer.setVisibility(View.GONE);
                    if (oppProDetailsResultModel.getDescription() != null && !oppProDetailsResultModel.getDescription().isEmpty() || !notesText.isEmpty()) {
                        notesEditText.setVisibility(View.GONE);
                        notesEditTextContainer.setVisibility(View.GONE);
                        notesTextView.setVisibility(View.VISIBLE);
                        notesTextContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the Done action, this tests the untrimmed text, so whitespace-only text
                // is sent. The arguments are the same as in the Done path.
                if (!notesEditText.getText().toString().isEmpty()) {
                    UpdateActivity(oppProDetailsResultModel.getCallToId() == null || oppProDetailsResultModel.getCallToId() == 0 ? null : oppProDetailsResultModel.getCallToId()
                            , oppProDetailsResultModel.callToName, oppProDetailsResultModel.getCallFromId() != null ? oppProDetailsResultModel.getCallFromId() : null,
                            oppProDetailsResultModel.getCallFromName() == null ? "" : oppProDetailsResultModel.getCallFromName()
                            , oppProDetailsResultModel.getOwnerId(), oppProDetailsResultModel.getOwnerName(),
                            oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty() ? Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) : 0,
                            oppProDetailsResultModel.getAssociatedEntityId(),
                            oppProDetailsResultModel.getAssociatedEntityName(),
                            oppProDetailsResultModel.getSubject(),
                            oppProDetailsResultModel.getScheduleEnd(),
                            true, false,
                            oppProDetailsResultModel.getPriorityCode() == null ? 0 : oppProDetailsResultModel.getPriorityCode());
                }
            }
        });

        notesSeeMoreTextView.setOnClickListener(view -> {
            if (isExpanded) {
                collapseTextView(10);
            } else {
                expandTextView();
            }
        });

        // While the note is expanded, this collapses it. While collapsed, it expands only if the
        // last visible line is ellipsized, so tapping here on a short note does nothing.
        virtualThreeDotsTextView.setOnClickListener(view -> {
            if (isExpanded) {
                collapseTextView(10);
                return;
            }

            if (isEllipsized()) {
                expandTextView();
            }
        });

        notesTextView.setOnClickListener(view -> {
            // A cancelled or completed record keeps its note read-only.
            if (oppProDetailsResultModel.getIsCancelled() || oppProDetailsResultModel.getIsCompleted()) {
                return;
            }
            notesTextView.setVisibility(View.GONE);
            notesTextContainer.setVisibility(View.GONE);
            // The editor is prefilled with the saved notesText if there is one, otherwise with the
            // description, and the cursor goes to the end. Because the text equals the saved
            // value, the save button starts in its invalid look.
            if (!notesText.isEmpty()) {
                notesEditText.setText(notesText);
                notesEditText.setSelection(notesText.length());
                saveButton.setBackground(getResources().getDrawable(R.drawable.round_rect_shape_mim_in_valid));
            } else {
                if (oppProDetailsResultModel.getDescription() != null) {
                    notesEditText.setText(oppProDetailsResultModel.getDescription());
                    notesEditText.setSelection(oppProDetailsResultModel.getDescription().length());
                    saveButton.setBackground(getResources().getDrawable(R.drawable.round_rect_shape_mim_in_valid));
                }
            }
            notesEditText.setVisibility(View.VISIBLE);
            notesEditTextContainer.setVisibility(View.VISIBLE);
            notesEditText.requestFocus();
            // The editor is then shown, focused and made focusable in touch mode, the header is
            // swapped for the action bar, and the keyboard is opened.
            notesEditText.setFocusableInTouchMode(true);
            notesParentContainer.setVisibility(View.VISIBLE);
            topHeaderRelativeLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                }
            }, 500L);
            ca.showKeyboard(notesEditText, ActivityTypeCallDetailsActivity.this);
        });

        // Passing false chooses between the read-only note and the editor without clearing any
        // text the editor holds.
        setUpNoteEditViewForm(false);
        // An open record shows the overflow menu and the close button, and in proposal mode the
        // proposal button row. A closed record disables the editor and hides the close button. The
        // overflow button is made INVISIBLE rather than GONE, so it keeps its space in the
        // toolbar.
        if (!oppProDetailsResultModel.getIsCancelled() && !oppProDetailsResultModel.getIsCompleted()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            if (isFromProposal) {
                belowButtonsFrameLayout.setVisibility(View.GONE);
                belowButtonsProposalFrameLayout.setVisibility(View.VISIBLE);
            }
            notesEditText.setEnabled(true);
            notesEditText.setFocusable(true);
        } else {
            notesEditText.setEnabled(false);
            notesEditText.setFocusable(false);
            ibToolbarRight.setVisibility(View.INVISIBLE);
            closeButton.setVisibility(View.GONE);
            if (isFromProposal) {
                belowButtonsFrameLayout.setVisibility(View.VISIBLE);
                belowButtonsProposalFrameLayout.setVisibility(View.GONE);
            }
        }

        // This is an exact, case-sensitive match on "salesjob". It runs after setUpMainCardData,
        // so it overrides the Customer/Opportunity label set there.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob")) {
            weightContainer.setVisibility(View.VISIBLE);
            callFor.setText(R.string.sales_job);
            opportunityCustomerContainer.setVisibility(View.GONE);
        }

        // In task mode the efforts row shows the duration. This overwrites the time range that
        // setUpMainCardData put into the same view.
        if (isFromTask) {
            effortsContainer.setVisibility(View.VISIBLE);
            effortsLabelContainer.setText(R.string.efforts);
            if (oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty()) {
                try {
                    // For example, "135" gives 135/60 = 2 and 135%60 = 15. effortsFormat pads the
                    // 2 to width two, adds the short hour unit, then 15 and the minute unit, and
                    // trim removes the leading pad space. Text that cannot be parsed shows the
                    // none string.
                    efforts.setText(effortsFormat(ActivityTypeCallDetailsActivity.this,
                            (Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60),
                            (Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60)).trim());
                } catch (Exception e) {
                    efforts.setText(R.string.none);
                }
            } else {
                efforts.setText(R.string.none);
            }
            importantFirstImageView.setVisibility(View.VISIBLE);
            // A priority code of exactly 2 shows the filled flag. A null or any other value shows
            // the outlined one.
            if (oppProDetailsResultModel.getPriorityCode() != null && oppProDetailsResultModel.getPriorityCode() == 2) {
                importantFirstImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_action_flag_filled));
            } else {
                importantFirstImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_action_flag_outlined));
            }

            importantFirstImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int newPriority;
                    // The toggle maps 2 to 0 and anything else (0, null or another code) to 2. The
                    // icon does not change here; it is redrawn only after the server confirms in
                    // UpdateActivity.
                    if (oppProDetailsResultModel.getPriorityCode() != null && oppProDetailsResultModel.getPriorityCode() == 2) {
                        newPriority = 0;
                    } else if (oppProDetailsResultModel.getPriorityCode() != null && oppProDetailsResultModel.getPriorityCode() == 0) {
                        newPriority = 2;
                    } else {
                        newPriority = 2;
                    }

                    // isImportantChange is true, so UpdateActivity sends the record's stored
                    // description rather than any unsaved editor text, and skips the note UI
                    // update on success.
                    UpdateActivity(oppProDetailsResultModel.getCallToId() == null || oppProDetailsResultModel.getCallToId() == 0 ? null : oppProDetailsResultModel.getCallToId()
                            , oppProDetailsResultModel.callToName, oppProDetailsResultModel.getCallFromId() == null ? null : oppProDetailsResultModel.getCallFromId(),
                            oppProDetailsResultModel.getCallFromName() == null ? "" : oppProDetailsResultModel.getCallFromName()
                            , oppProDetailsResultModel.getOwnerId(), oppProDetailsResultModel.getOwnerName(),
                            oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty() ? Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) : 0,
                            oppProDetailsResultModel.getAssociatedEntityId(),
                            oppProDetailsResultModel.getAssociatedEntityName(),
                            oppProDetailsResultModel.getSubject(),
                            oppProDetailsResultModel.getScheduleEnd(),
                            true, true,
                            newPriority);
                }
            });
        } else {
            importantFirstImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses how the note area is shown. An existing note (a non-empty description or a saved
     * notesText) appears as read-only text. Otherwise the editor is shown, and isClearTextMode
     * also empties and unfocuses it and hides the action bar.
     */
    private void setUpNoteEditViewForm(boolean isClearTextMode) {
        // The saved notesText takes precedence over the record description. An empty but non-null
        // description with no saved note falls through to the editor branch.
        if ((oppProDetailsResultModel.getDescription() != null && !oppProDetailsResultModel.getDescription().isEmpty()) || (!notesText.isEmpty())) {
            notesEditTextContainer.setVisibility(View.GONE);
            notesTextContainer.setVisibility(View.VISIBLE);
            notesTextView.setVisibility(View.VISIBLE);
            notesEditText.setVisibility(View.GONE);
            if (!notesText.isEmpty()) {
                notesTextView.setText(notesText);
            } else if (oppProDetailsResultModel.getDescription() != null) {
                notesTextView.setText(oppProDetailsResultModel.getDescription());
            } else {
                notesTextView.setText(notesText);
            }
            notesTextView.requestLayout();
            // The 1000 ms delay gives the text view time to lay out, since isEllipsized returns
            // false until a Layout exists. A long note is then collapsed to 10 lines, which also
            // shows the see-more controls; a short note hides them.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (isEllipsized()) {
                        collapseTextView(10);
                    } else {
                        virtualThreeDotsTextView.setVisibility(View.GONE);
                        notesSeeMoreTextView.setVisibility(View.GONE);
                    }
                }
            }, 1000L);
        } else {
            notesTextContainer.setVisibility(View.GONE);
            notesTextView.setVisibility(View.GONE);
            virtualThreeDotsTextView.setVisibility(View.GONE);
            notesSeeMoreTextView.setVisibility(View.GONE);

            if (isClearTextMode) {
                notesEditText.clearFocus();
                notesEditText.setText(null);
                notesParentContainer.setVisibility(View.GONE);
            }
            notesEditTextContainer.setVisibility(View.VISIBLE);
            notesEditText.setVisibility(View.VISIBLE);
        }
    }

    private boolean isEllipsized() {
        // Only the last visible line is inspected: a positive ellipsis count there means text was
        // cut off. If the view has not been laid out yet, the result is false.
        Layout layout = ((notesTextView)).getLayout();
        boolean isEllipsized = false;
        if (layout != null) {
            int lines = layout.getLineCount();
            if(lines > 0)
                if(layout.getEllipsisCount(lines-1) > 0)
                    isEllipsized = true;
        }
        return isEllipsized;
    }

    /**
     * Holds the most recently inflated bottom-sheet layout. It is replaced each time the sheet is
     * opened.
     */
    View sheetView;

    /**
     * Builds a new bottom sheet on each call. Edit opens the edit screen and dismisses the sheet;
     * Cancel just dismisses it.
     */
    private void showAttachmentOptionsSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        sheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_call_details, null);
        sheetView.findViewById(R.id.btnEdit).setOnClickListener(v -> {
            openEditActivity(oppProDetailsResultModel);
            bottomSheetDialog.dismiss();
        });

        if (sheetView != null) {
            bottomSheetDialog.setContentView(sheetView);
            // Makes the material bottom-sheet container transparent, so only the inflated layout's
            // own background is drawn. requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(bottomSheetDialog.getWindow())
                    .findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            sheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> bottomSheetDialog.dismiss());
            bottomSheetDialog.show();
        }
    }

    /**
     * Tasks open AddActivityMineActivity with isFromOppPro set; every other mode opens
     * AddActivityTypeCallActivity. Both receive the raw login JSON, the edit flag, the proposal
     * and meeting flags, and the loaded record as "callDetails".
     */
    private void openEditActivity(OppProDetailsResultModel result) {
        Intent intent;
        if (isFromTask) {
            intent = new Intent(this, AddActivityMineActivity.class);
            intent.putExtra("isFromOppPro", true);
        } else
            intent = new Intent(this, AddActivityTypeCallActivity.class);
        intent.putExtra("oppProModel", preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_OPP_PRO_MAIN_OBJECT()));
        intent.putExtra("isForEdit", true);
        intent.putExtra("isFromProposal", isFromProposal);
        intent.putExtra("isFromMeeting", isFromMeeting);
        intent.putExtra("callDetails", result);
        // Request code 1225 is matched in onActivityResult, which refetches the record when the
        // edit screen returns RESULT_OK.
        startActivityForResult(intent, 1225);
    }

    /**
     * Hides both see-more controls and animates maxLines over 200 ms. The target is 1000 when the
     * current value is 10, and 10 otherwise. For example, a note collapsed at 10 lines grows to at
     * most 1000.
     */
    private void expandTextView() {
        notesSeeMoreTextView.setVisibility(View.GONE);
        virtualThreeDotsTextView.setVisibility(View.GONE);
        isExpanded = true;
        ObjectAnimator animation = ObjectAnimator.ofInt(((notesTextView)), "maxLines",
                (((notesTextView)).getMaxLines() == 10) ? 1000 : 10);
        animation.setDuration(200).start();
    }

    /**
     * Shows both see-more controls and animates maxLines from its current value to the given count
     * over 200 ms. Every call here passes 10.
     */
    private void collapseTextView(int maxLines) {
        notesSeeMoreTextView.setVisibility(View.VISIBLE);
        virtualThreeDotsTextView.setVisibility(View.VISIBLE);
        isExpanded = false;
        ObjectAnimator animation = ObjectAnimator.ofInt(
                ((notesTextView)), "maxLines", maxLines);
        animation.setDuration(200).start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressedSupport() {
        // While the editor has focus, back only closes the keyboard, drops focus and restores the
        // header; a second back leaves. On leaving, a prior successful edit is reported as
        // RESULT_OK with no data.
        if (notesEditText.hasFocus()) {
            ca.hideKeyboard(ActivityTypeCallDetailsActivity.this);
            notesEditText.clearFocus();
            topHeaderRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            if (isThisScreenUpdated)
                setResult(RESULT_OK, null);
            finish();
        }
    }

    /**
     * Runs before any record is loaded. The toolbar back button finishes just like
     * onBackPressedSupport but without the editor-focus step. The overflow button opens the
     * Edit/Cancel sheet.
     */
    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_left_24dp));

        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isThisScreenUpdated)
                    setResult(RESULT_OK, null);
                finish();
            }
        });

        ibToolbarRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav_more_white));

        ibToolbarRight.setOnClickListener(view -> {
            showAttachmentOptions();
        });

        // The mode sets the title. Meeting and task modes also relabel the people and "added to"
        // rows; meetings show the channel row, and tasks hide the actual and target value rows.
        if (isFromProposal) {
            tvToolbarTitle.setText(R.string.proposal_details);
        } else if (isFromMeeting) {
            tvToolbarTitle.setText(R.string.meeting_details);
            callFromLabelTextView.setText(R.string.meeting_host);
            callToLabelTextView.setText(R.string.participants);
            callAddedTo.setText(R.string.this_meeting_is_added_to);
            channelLinearLayout.setVisibility(View.VISIBLE);
        } else if (isFromTask) {
            actualValueContainer.setVisibility(View.GONE);
            targetValueContainer.setVisibility(View.GONE);
            callAddedTo.setText(R.string.this_task_is_added_to);
            tvToolbarTitle.setText(R.string.task_details);
        } else {
            tvToolbarTitle.setText(R.string.call_details);
        }

    }

    /**
     * The header stays hidden and a progress indicator shows until a response arrives.
     */
    private void getOppProActivityDetails(int id) {
        topHeaderRelativeLayout.setVisibility(View.GONE);
        showProgress();
        // The request URL is the tenant base plus "/GetActivityById?Activityid=" plus the id; for
        // base B and id 42 it is "B/GetActivityById?Activityid=42". Authorization is "Bearer "
        // plus the stored token, followed by the organization's custom header.
        Call<OppProActivityDetailsModel> call = RestClient.getClient().getOppProActivityDetails(
                oppProLogin.getOrganizationToken().getTennantMapUrl() + "/GetActivityById?Activityid=" + id, "Bearer " + oppProLogin.getAuthToken(), oppProLogin.getOrganizationToken().getCustomHeader());

        APIHelper.enqueueWithRetry(call, 0, new Callback<OppProActivityDetailsModel>() {
            @Override
            public void onResponse(Call<OppProActivityDetailsModel> call, Response<OppProActivityDetailsModel> response) {
                System.out.println("setUpMainCardData");
                // Any successful HTTP response restores the header. The record, card and listeners
                // are updated only when the body's code equals "001" and its result is non-null;
                // otherwise the previous record and views stay as they were.
                if (response.isSuccessful()) {
                    topHeaderRelativeLayout.setVisibility(View.VISIBLE);
                    hideProgress();
                    OppProActivityDetailsModel activityEngProModel = response.body();
                    if (activityEngProModel != null) {
                        if (activityEngProModel.getCode() != null && activityEngProModel.getCode().equals("001")) {
                            if (activityEngProModel.getResult() != null) {
                                System.out.println("setUpMainCardData");
                                oppProDetailsResultModel = activityEngProModel.getResult();
                                setUpMainCardData(activityEngProModel.getResult());
                                initViews();
                            }
                        }
                    }
                } else {
                    // After an HTTP error, or a failure in onFailure, the progress is hidden but
                    // the header stays hidden.
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<OppProActivityDetailsModel> call, Throwable t) {
                // The failed request's method, headers, body (or "" when there is none) and URL
                // are passed to Utility along with the throwable.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    private void setUpMainCardData(OppProDetailsResultModel model) {
        description.setText(model.getSubject());
        try {
            // The date is formatted as "dd MMM yyyy" in the configuration locale. Any exception is
            // ignored, leaving the previous text.
            dueDateValue.setText(String.format("%s", new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale).format(model.getObtainedOppProScheduleEndDate())));
        } catch (Exception ignore) {
        }
        try {
            // For a non-meeting with a schedule end, the range starts at that end date and ends at
            // end plus duration. For example, 10:00 with "90" adds 1 hour and 30 minutes, giving
            // "10:00 AM - 11:30 AM". Without a schedule end the inner test cannot pass, so efforts
            // keeps its text. Meetings show the start time to the end time.
            if (!isFromMeeting) {
                if (model.getScheduleEnd() != null) {
                    Calendar schEnd = Calendar.getInstance();
                    schEnd.setTime(model.getObtainedOppProScheduleEndDate());
                    schEnd.setTime(DateUtils.addHours(schEnd.getTime(), Integer.parseInt(model.getDurationMinutes()) / 60));
                    schEnd.setTime(DateUtils.addMinutes(schEnd.getTime(), Integer.parseInt(model.getDurationMinutes()) % 60));
                    efforts.setText(String.format("%s - %s", new SimpleDateFormat("hh:mm a", getResources().getConfiguration().locale).format(model.getObtainedOppProScheduleEndDate()),
                            new SimpleDateFormat("hh:mm a", getResources().getConfiguration().locale).format(schEnd.getTime())));
                } else {
                    if (model.getScheduleStart() == null && model.getScheduleEnd() != null) {
                        efforts.setText(String.format("%s", new SimpleDateFormat("h:mm a", getResources().getConfiguration().locale).format(model.getObtainedOppProScheduleEndDate())));
                    }
                }
            } else {
                efforts.setText(String.format("%s - %s", new SimpleDateFormat("hh:mm a", getResources().getConfiguration().locale).format(model.getObtainedOppProScheduleStartDate()),
                        new SimpleDateFormat("hh:mm a", getResources().getConfiguration().locale).format(model.getObtainedOppProScheduleEndDate())));
            }
        } catch (Exception ignore) {
        }
        // Completed is checked before cancelled, so a record flagged as both is shown as done. A
        // record that is neither is shown as planned.
        if (model.getIsCompleted()) {
            statusTextView.setText(R.string.done);
            statusTextView.setTextColor(getResources().getColor(R.color.C33ba70));
        } else if (model.getIsCancelled()) {
            statusTextView.setText(R.string.cancelled);
            statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));
        } else {
            statusTextView.setText(R.string.planned);
            statusTextView.setTextColor(getResources().getColor(R.color.colorazure));
        }
        callTo.setText(model.getCallToName());
        // Meetings show the owner as host; other modes show the call-from name.
        if (isFromMeeting) {
            callFrom.setText(model.getOwnerName());
        } else {
            callFrom.setText(model.getCallFromName());
        }

        // "account" and "Account" map to the literal "Customer", and every other value to
        // "Opportunity". The chosen text is then copied into the proposal and customer labels.
        callFor.setText(model.getAssociatedEntityName().equals("account") || model.getAssociatedEntityName().equals("Account") ? "Customer" : "Opportunity");
        callToProposal.setText(callFor.getText().toString());
        callTo.setText(model.getCallToName());
        opportunityCustomerLabelTextView.setText(callFor.getText());
        opportunityCustomerProposalLabelTextView.setText(callFor.getText());
        opportunityCustomerValueTextView.setText(model.getAssociatedEntityTitle());

        purposeValueTextView.setText(model.getCallToActionTitle());
        reminderValueTextView.setText(model.getReminderSelectedOption());
    }

    /**
     * Builds an edit request from the arguments and the stored record, sends it to the mode's
     * endpoint, and applies the result on success. The ids are boxed Integers, so null is sent as
     * null.
     */
    private void UpdateActivity(Integer callToId, String callToName, Integer callFromId, String last, int sid, String ownerName,
                                int durationMinutes, Integer scheduleChildActivityId, String scheduleChildActivityType, String subject, String scheduleEnd,
                                boolean isCreateNote, boolean isImportantChange, int important) {
        OppProAddModel oppProAddModel = new OppProAddModel();
        String type = "call";
        // Proposal, meeting and task modes send the action "SaveAsDraft"; a plain call sets no
        // action.
        if (isFromProposal) {
            type = "proposal";
            oppProAddModel.setAction("SaveAsDraft");
        } else if (isFromMeeting) {
            type = "meeting";
            oppProAddModel.setAction("SaveAsDraft");
        } else if (isFromTask) {
            type = "task";
            oppProAddModel.setAction("SaveAsDraft");
            // In task mode the associated entity values set here are replaced below by the
            // scheduleChildActivityId and scheduleChildActivityType arguments.
            oppProAddModel.setAssociatedEntityId(null);
            oppProAddModel.setAssociatedEntityName("salesjob");
            oppProAddModel.setPriorityCode(important);
        }
        oppProAddModel.setActivityType(type);
        oppProAddModel.setHasAttachment(false);
        oppProAddModel.setSubject(subject);
        oppProAddModel.setCallToId(callToId);
        oppProAddModel.setCallToName(callToName);
        // A task priority toggle sends the record's stored description, so unsaved editor text is
        // not sent. Every other update sends the current editor text.
        if (!isFromTask || !isImportantChange) {
            oppProAddModel.setDescription(notesEditText.getText().toString());
        } else {
            oppProAddModel.setDescription(oppProDetailsResultModel.getDescription());
        }

        oppProAddModel.setCallFromId(callFromId);
        oppProAddModel.setCallFromName(last);
        // Proposals also send the record's start date in the API date format. The end date is sent
        // for every mode whenever the record has one.
        if (isFromProposal) {
            oppProAddModel.setScheduleStart(FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleStartDate()));
        }
        oppProAddModel.setOwnerId(sid);
        oppProAddModel.setOwnerName(ownerName);

        if (oppProDetailsResultModel.getObtainedOppProScheduleEndDate() != null) {
            oppProAddModel.setScheduleEnd(FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleEndDate()));
        }

        oppProAddModel.setDurationMinutes(durationMinutes);
        // Calls get priority 1. Tasks keep the priority set above. Both calls and tasks get
        // direction 1 and a reminder-updated flag of true, while proposals and meetings send
        // false.
        if (!isFromProposal && !isFromMeeting) {
            if (!isFromTask) {
                oppProAddModel.setPriorityCode(1);
            }
            oppProAddModel.setCallDirection(1);
            oppProAddModel.setIsReminderUpdated(true);
        } else {
            oppProAddModel.setIsReminderUpdated(false);
        }

        // Meetings copy the record's own direction, are marked all-day, send both schedule dates
        // when present, and copy the attendee list whenever a participant name exists.
        if (isFromMeeting) {
            oppProAddModel.setCallDirection(oppProDetailsResultModel.getCallDirection());
            oppProAddModel.setMeetingIsAllDayEvent(true);
            if (oppProDetailsResultModel.getObtainedOppProScheduleStartDate() != null) {
                oppProAddModel.setScheduleStart(FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleStartDate()));
            }
            if (oppProDetailsResultModel.getObtainedOppProScheduleEndDate() != null) {
                oppProAddModel.setScheduleEnd(FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.getObtainedOppProScheduleEndDate()));
            }
            if (oppProDetailsResultModel.getCallToName() != null) {
                oppProDetailsResultModel.getCallToName();
                oppProAddModel.setAttendeesInformation(oppProDetailsResultModel.getAttendeesInformation());
            }
        }
        // The reminder is always sent as "never". The created-by and updated-by fields both reuse
        // the owner id and name passed in as sid and ownerName.
        oppProAddModel.setReminderSelectedOption("never");
        oppProAddModel.setAssociatedEntityId(scheduleChildActivityId);
        oppProAddModel.setAssociatedEntityName(scheduleChildActivityType);
        oppProAddModel.setCreatedById(sid);
        oppProAddModel.setCreatedByName(ownerName);
        oppProAddModel.setUpdatedById(sid);
        oppProAddModel.setUpdatedByName(ownerName);
        String baseUrl = oppProLogin.getOrganizationToken().getTennantMapUrl();
        String url;
        // Proposals and meetings use their own edit endpoints. Calls and tasks share
        // "/Edit_Activity_SS".
        if (isFromProposal) {
            url = baseUrl + "/Edit_ProposalActivity_SS";
        } else if (isFromMeeting) {
            url = baseUrl + "/Edit_MeetingActivity_SS";
        } else {
            url = baseUrl + "/Edit_Activity_SS";
        }

        oppProAddModel.setActivityId(oppProDetailsResultModel.getActivityId());
        showProgress();
        Call<EngProResponseModel> call = RestClient.getClient().oppProAddCall(
                url, "Bearer " + oppProLogin.getAuthToken(), oppProLogin.getOrganizationToken().getCustomHeader(), oppProAddModel);

        // Progress is hidden on every response. Local state changes only when the HTTP call
        // succeeds, the body is non-null, its code equals "001" and its result is non-null.
        APIHelper.enqueueWithRetry(call, new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode().equals("001")) {
                            if (response.body().getResult() != null) {
                                // A confirmed priority toggle is written into the stored record
                                // before the flag icon is redrawn from it. In task mode the icon
                                // is redrawn after every confirmed update.
                                if (isImportantChange) {
                                    oppProDetailsResultModel.setPriorityCode(important);
                                }
                                if (isFromTask) {
                                    if (oppProDetailsResultModel.getPriorityCode() != null && oppProDetailsResultModel.getPriorityCode() == 2) {
                                        importantFirstImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_action_flag_filled));
                                    } else {
                                        importantFirstImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_icon_action_flag_outlined));
                                    }
                                }
                                // A confirmed note save swaps the editor for the read-only note.
                                // It copies the text into the record's description and into
                                // notesText, so later prefills and TextWatcher comparisons treat
                                // it as saved.
                                if (!isImportantChange) {
                                    if (isCreateNote) {
                                        topHeaderRelativeLayout.setVisibility(View.VISIBLE);
                                        notesParentContainer.setVisibility(View.GONE);
                                        notesEditTextContainer.setVisibility(View.GONE);
                                        notesEditText.setVisibility(View.GONE);
                                        notesTextView.setVisibility(View.VISIBLE);
                                        notesTextView.setText(notesEditText.getText());
                                        oppProDetailsResultModel.setDescription(notesEditText.getText().toString());
                                        notesTextView.requestLayout();
                                        notesTextContainer.setVisibility(View.VISIBLE);
                                        notesText = notesEditText.getText().toString();
                                        // After 1000 ms, once the text has been laid out, a long
                                        // note is collapsed to 10 lines with its see-more controls
                                        // shown, and a short note hides them.
                                        new Handler().postDelayed(new Runnable() {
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
                                        }, 1000L);
                                    }
                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Public entry point that the toolbar overflow button uses to open the bottom sheet.
     */
    public void showAttachmentOptions() {
        showAttachmentOptionsSheet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 1219 or 1225 has an effect: the screen is marked as
        // updated and the record is fetched again, which reruns setUpMainCardData and initViews.
        // Other codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1219:
                case 1225:
                    isThisScreenUpdated = true;
                    getOppProActivityDetails(activityId);
                    break;
            }
        }
    }

    /**
     * Formats hours and minutes using the activity's unit strings. Both null gives "". Only hours
     * gives the hour padded to width two plus the long unit. Only minutes gives the minutes plus
     * the minute unit.
     */
    public String effortsFormat(Context context, Integer effortsHour, Integer efforts) {
        if (effortsHour != null) {
            // stripStart removes only leading zeros from the hour's text. For 0 the result is "",
            // so the original value is kept; for 10 nothing changes.
            String h = StringUtils.stripStart("" + effortsHour, "0");
            if (h != null && !h.isEmpty()) {
                effortsHour = Integer.parseInt(h);
            }
        }
        // With both values, "%2d" pads single-digit hours with a space. For 12 and 5 the result is
        // "12", the long hour unit, " 5" and the minute unit; for 2 and 15 it is " 2", the short
        // hour unit, " 15" and the minute unit.
        if (effortsHour != null && efforts != null) {
            String tempEfforts;
            if (effortsHour > 9) {
                tempEfforts = String.format("%2d%s %d%s", effortsHour, (getString(R.string.hr)), efforts,
                        (getString(R.string.min)));
            } else {
                tempEfforts = String.format("%2d%s %d%s", effortsHour, (getString(R.string.h)), efforts,
                        (getString(R.string.min)));
            }
            return tempEfforts;
        } else {
            if (effortsHour == null && efforts == null) {
                return "";
            }
            if (effortsHour != null) {
                if (effortsHour > 9) {
                    return String.format("%2d%s", effortsHour, (getString(R.string.hr)));
                } else {
                    // for hours < 10
                    return String.format("%2d%s", effortsHour, (getString(R.string.hr)));
                }
            } else {
                return String.format("%d%s", efforts, (getString(R.string.min)));
            }
        }
    }

    /**
     * Names the layout that holds every view bound by the fields above.
     */
    @Override
    public int layoutId() {
        return R.layout.activity_type_call_activitiy_details;
    }

    /**
     * Registered on notesEditText in initViews. The body makes no change to the screen.
     */
    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {
    }
}

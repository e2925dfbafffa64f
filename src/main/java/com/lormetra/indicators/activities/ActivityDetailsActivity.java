/*
 * Shows one activity, or one score-card item, in a detail screen and runs every action a user can
 * take on it from there. onCreate reads the launch extras into flags. Then
 * getIndicatorDetailsStemex, or getMeasureDetailsStemex for score cards, fetches the item, parses
 * it with Gson into indicatorsStemexDetails, fills the card through the setUp*CardData methods and
 * rebuilds the tab pager. The toolbar's three-dot button opens a bottom sheet whose layout and
 * buttons depend on who created, owns and assigned the item and on its status; each button either
 * calls an endpoint or starts another screen for a result. onActivityResult then reloads, passes
 * RESULT_OK on and finishes, or sends a follow-up request, and isThisScreenUpdated records each
 * change so onBackPressed can report it to the caller.
 */
package com.lormetra.indicators.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.ActivityDetailsTabsPagerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.extras.Board;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel;
import com.lormetra.indicators.data.models.MeasureViewModel;
import com.lormetra.indicators.data.models.SelectionModel;
import com.lormetra.indicators.data.models.SourceSystem;
import com.lormetra.indicators.data.models.Tag;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.base.MainResponse;
import com.lormetra.indicators.data.models.requests.CollaborationBoardMoveActivityBody;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.CollaborationBoard;
import com.lormetra.indicators.data.models.responses.ManageBody;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment;
import com.lormetra.indicators.interfaces.ActivityModuleListener;
import com.lormetra.indicators.utils.DateTimeUtils;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorAPIHelper;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CollaborationBoardAPIHelper;
import com.lormetra.indicators.utils.java.DynamicLinkMedium;
import com.lormetra.indicators.utils.java.ErrorType;
import com.lormetra.indicators.views.CustomViewPager;
import com.lormetra.indicators.views.DeleteTacticDialog;
import com.lormetra.indicators.views.PopupDialogHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nex3z.flowlayout.FlowLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDetailsActivity extends BaseActivity {
    /**
     * Request code for the board picker. onActivityResult reads the chosen BOARD_ID back under
     * this code and files the activity on that board.
     */
    public static final int ADD_ACTIVITY_TO_BOARD_CODE = 546;
    @BindView(R.id.assignedByLabel)
    TextView assignedByLabel;
    @BindView(R.id.assignedBy)
    TextView assignedBy;
    @BindView(R.id.assignedByContainer)
    LinearLayout assignedByContainer;
    @BindView(R.id.dueDateLabel)
    TextView dueDateLabel;
    @BindView(R.id.dueDateValue)
    TextView dueDateValue;
    @BindView(R.id.dueDateContainer)
    LinearLayout dueDateContainer;
    @BindView(R.id.start_date_container)
    LinearLayout start_date_container;
    @BindView(R.id.start_date_value_text_view)
    TextView start_date_value_text_view;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.efforts)
    TextView efforts;
    @BindView(R.id.effortsLabelTextView)
    TextView effortsLabelTextView;
    @BindView(R.id.followTv)
    TextView followTv;


    @BindView(R.id.ivToolbarBack)
    ImageView ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ivToolbarRight)
    ImageView ibToolbarRight;
    /**
     * Score-card row passed in the StemexObject extra. It is only read when isFromScoreCard is
     * set, where it fills the card before the network detail arrives.
     */
    UnGrouped unGrouped;

    /**
     * Launch-context flags. Each is read once in onCreate from the extra of the same name, with
     * false as default, and together they pick the bottom buttons, the labels and which tap
     * handlers get attached.
     */
    boolean isFromMine = false;
    boolean isFromFollowing = false;
    boolean isFromScoreCard = false;
    boolean isFromNewAssigned = false;
    boolean isSelfShared = false;
    boolean isFromNewAssignedFollowing = false;
    /**
     * Unlike the other flags this one changes later: doToday and the plan and log results clear
     * it. The next reload then uses the role-based three-dot sheet and card instead of the backlog
     * ones.
     */
    boolean isFromBackLog = false;
    /**
     * Shared by both sheet builders. Each builder inflates its chosen layout into this field and
     * then looks its buttons up through it.
     */
    View sheetView;
    @BindView(R.id.layout_status_unit)
    LinearLayout layoutStatusUnit;
    @BindView(R.id.layout_icons)
    LinearLayout layoutIcons;
    @BindView(R.id.unit_label_text_view)
    TextView unit_label_text_view;
    @BindView(R.id.unit_value_text_view)
    TextView unit_value_text_view;
    @BindView(R.id.statusContainer)
    LinearLayout statusContainer;
    @BindView(R.id.statusTextView)
    TextView statusTextView;
    @BindView(R.id.overdueLeftTextView)
    TextView overdueLeftTextView;

    @BindView(R.id.claimContainer)
    LinearLayout claimContainer;
    @BindView(R.id.claimTextView)
    TextView claimTextView;

    @BindView(R.id.progressBarBackground)
    FrameLayout progressBarBackground;

    @BindView(R.id.lineProgress)
    LinearProgressIndicator lineProgress;

    @BindView(R.id.scoreTextView)
    TextView scoreTextView;
    @BindView(R.id.signedImageView)
    ImageView signedImageView;
    @BindView(R.id.importantTv)
    TextView importantTv;
    @BindView(R.id.acceptButton)
    Button acceptButton;
    @BindView(R.id.decideLaterButton)
    Button decideLaterButton;
    @BindView(R.id.belowButtonsFrameLayout)
    FrameLayout belowButtonsFrameLayout;
    @BindView(R.id.cuttOffValue)
    TextView cuttOffValue;
    @BindView(R.id.cutOffLabel)
    TextView cutOffLabel;
    @BindView(R.id.parentView)
    LinearLayout parentView;
    @BindView(R.id.managedTv)
    TextView managedTv;
    @BindView(R.id.status_second_text_view)
    TextView status_second_text_view;

    @BindView(R.id.activityDetailsSectionsTabLayout)
    TabLayout activityDetailsSectionsTabLayout;
    @BindView(R.id.activityDetailsSectionsViewPager)
    CustomViewPager activityDetailsSectionsViewPager;

    @BindView(R.id.boardContainerLinearLayout)
    LinearLayout boardContainerLinearLayout;
    @BindView(R.id.boardLabel)
    TextView boardLabel;
    @BindView(R.id.parentName)
    TextView parentName;

    @BindView(R.id.estimated_effort_container)
    LinearLayout estimatedEffortContainer;
    @BindView(R.id.estimated_effort_label)
    TextView estimatedEffortLabel;
    @BindView(R.id.estimated_effort_value)
    TextView estimatedEffortValue;

    @BindView(R.id.cutoffDateContainer)
    LinearLayout cutoffDateContainer;
    @BindView(R.id.effortsContainer)
    LinearLayout effortsContainer;

    @BindView(R.id.iv_current_target)
    CardView ivCurrentTarget;
    @BindView(R.id.iv_stopper)
    CardView ivStopper;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.chipContainer)
    FlowLayout chipContainer;

    /**
     * Id of the item being shown, from the indicatorId extra. It is passed to every load and to
     * most action requests, and goes through Integer.parseInt wherever an int is needed.
     */
    String indicatorId;
    /**
     * Holds the parsed detail and stays null until the first successful load. Sheet handlers,
     * status updates, request builders and the tab adapter all read from it, and follow and
     * important changes are written back into it.
     */
    IndicatorStemexDetails indicatorsStemexDetails;
    /**
     * Raw JSON of the last score-card detail, handed unparsed to the tab adapter.
     */
    String mScoreDetailResponse;
    private IndicatorPreference preferenceHelper;
    /**
     * Board from the currentBoard extra. Score-card code reads its labels for the toolbar title
     * and its id for tactic deletion.
     */
    Board currentBoard;

    /**
     * Static, so every instance shares it and it stays set until replaced. The share sheet checks
     * it for null before delegating.
     */
    private static ActivityModuleListener activityModuleListener;

    /**
     * Score-card item kind from the extra, default 0. Values 1, 2 and 3 choose the detail request,
     * the toolbar label and the card layout; getMeasureDetailsStemex sends nothing for any other
     * value.
     */
    int scoreCardEntityType;
    /**
     * Backend variant. 1 routes requests to the EngPro endpoints; 3 loads through the Epm detail
     * call and fills the EPM card; other values use the default endpoints.
     */
    int appType;
    /**
     * Set by most changes that succeed and by every RESULT_OK child result. onBackPressed turns it
     * into RESULT_OK for the caller.
     */
    private boolean isThisScreenUpdated = false;
    Intent argsReceived;

    /**
     * Board the activity currently belongs to. It is cached from each detail load and from the
     * picker result, so the board list can mark that board as selected.
     */
    private Integer collaborationBoardId = null;

    @Override
    public int layoutId() {
        return R.layout.activity_activitiy_details;
    }

    /**
     * The listener goes into a static field, so one registration serves every later instance of
     * this screen.
     */
    public static void setActivityModuleListener(ActivityModuleListener activityModuleListener) {
        ActivityDetailsActivity.activityModuleListener = activityModuleListener;
    }

    /**
     * Runs _l once, after the view's next layout pass, so callers can read real widths. When the
     * observer is alive, a listener is registered that unregisters itself before calling _l, so
     * later layouts do not repeat the work. The observer is fetched again inside because the first
     * one may no longer be alive by then; when it is already dead at registration, the call is
     * posted to the view's queue instead.
     */
    @SuppressWarnings("deprecation")
    public static void captureGlobalLayout(final View _v, final ViewTreeObserver.OnGlobalLayoutListener _l) {
        ViewTreeObserver vto = _v.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver vto2 = _v.getViewTreeObserver();
                    if (vto2.isAlive()) {
                        // removeOnGlobalLayoutListener exists from API 16. Older releases only
                        // have the deprecated removeGlobalOnLayoutListener, which is why the
                        // method carries the deprecation suppression.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            vto2.removeOnGlobalLayoutListener(this);
                        } else {
                            vto2.removeGlobalOnLayoutListener(this);
                        }

                        _l.onGlobalLayout();
                    }
                }
            });
        } else {
            // A dead observer cannot take listeners, so posting to the view runs _l on its next
            // message-queue turn instead.
            _v.post(new Runnable() {
                @Override
                public void run() {
                    _l.onGlobalLayout();
                }
            });
        }
    }

    /**
     * Opens LogActualActivity to log progress, passing a snapshot of the detail built by
     * makeObject with logActual true. A RESULT_OK under 1196 reloads the detail and, in backlog
     * mode, leaves that mode.
     */
    private void launchLogActualActivity() {
        Intent logActualIntent = new Intent(ActivityDetailsActivity.this, LogActualActivity.class);
        logActualIntent.putExtra("StemexObject", makeObject());
        logActualIntent.putExtra("logActual", true);
        logActualIntent.putExtra("groupType", 0);
        startActivityForResult(logActualIntent, 1196);
    }

    /**
     * Builds the three-dot sheet for backlog items. userId is kept boxed here, so a missing
     * preference leaves it null, and both ownership checks below then fail: Add to board is hidden
     * and the edit and delete restriction is skipped. Every button closes the sheet before acting.
     */
    private void showBackLogAttachmentOptionsSheet() {
        final BottomSheetDialog mBottomsheetDialog = new BottomSheetDialog(ActivityDetailsActivity.this);
        sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_back_log, null);
        final Integer userId = preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        // isBoardOwner is true only when the collaboration board has an owner id and it equals the
        // logged-in user's id.
        boolean isBoardOwner = indicatorsStemexDetails.getCollaborationBoardOwnerId() != null && Objects.equals(indicatorsStemexDetails.getCollaborationBoardOwnerId(), userId);

        TextView btnAddToBoard = sheetView.findViewById(R.id.btnAddToBoard);
        // Fetches the user's boards and turns each into a SelectionModel, marked selected when its
        // id equals collaborationBoardId, then opens the picker. The choice comes back through
        // onActivityResult under ADD_ACTIVITY_TO_BOARD_CODE, and the button's own text becomes the
        // picker's toolbar label.
        btnAddToBoard.setOnClickListener(v -> {
            mBottomsheetDialog.cancel();
            IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
            CollaborationBoardAPIHelper collaborationBoardAPIHelper = new CollaborationBoardAPIHelper();
            collaborationBoardAPIHelper.getAllUserCollaborationBoard(null, responseData -> {
                IndicatorKTXKt.hideProgress();
                List<SelectionModel> dataSet = new ArrayList<>();
                // With collaborationBoardId 12 and boards 7 and 12, only the entry for 12 is
                // flagged as selected; a null collaborationBoardId flags none.
                for (CollaborationBoard collaborationBoard : responseData) {
                    dataSet.add(new SelectionModel(collaborationBoard.getId(), collaborationBoard.getName(), collaborationBoardId != null && collaborationBoard.getId() == collaborationBoardId.intValue(), null, null, null));
                }
                Intent intent = new Intent(ActivityDetailsActivity.this, ActivitySelectionActivity.class);
                intent.putExtra("FOR_BOARDS", true);
                intent.putExtra("DATA_SET", (Serializable) dataSet);
                intent.putExtra("TOOLBAR_LABEL", btnAddToBoard.getText().toString());
                startActivityForResult(intent, ADD_ACTIVITY_TO_BOARD_CODE);
                // The callback is a Kotlin function returning Unit, so the Java lambda returns
                // null.
                return null;
            });
        });

        // Only the creator of the activity may move it to a board. getUserId is compared as an int
        // against the unboxed preference value.
        if (userId != null && indicatorsStemexDetails.getCreatedBy().getUserId() == userId.intValue()) {
            btnAddToBoard.setVisibility(View.VISIBLE);
        } else {
            btnAddToBoard.setVisibility(View.GONE);
        }

        // Moves the due date to today; see doToday, which also leaves backlog mode on success.
        sheetView.findViewById(R.id.btnDoToday).setOnClickListener(v -> {
            mBottomsheetDialog.cancel();
            doToday();
        });
        sheetView.findViewById(R.id.btnLogActivity).setOnClickListener(v -> {
            mBottomsheetDialog.cancel();
            launchLogActualActivity();
        });
        // Opens the add screen in plan mode on the existing detail under request 1216. RESULT_OK
        // there clears isFromBackLog and reloads.
        sheetView.findViewById(R.id.btnPlanActivity).setOnClickListener(v -> {
            mBottomsheetDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FOR_PLAN", true);
            bundle.putBoolean("IS_FOR_EDIT", true);

            // BOARD_ID is only put when the activity already belongs to a board, so the add screen
            // finds no key otherwise.
            if (indicatorsStemexDetails.getCollaborationBoardId() != null) {
                bundle.putInt("BOARD_ID", indicatorsStemexDetails.getCollaborationBoardId());
            }
            bundle.putBoolean("IS_FROM_KANBAN_VIEW", getIntent().getBooleanExtra("IS_FROM_KANBAN_VIEW", false));
            bundle.putSerializable("ACTIVITY_DETAIL", indicatorsStemexDetails);
            startActivityForResult(AddActivity.Companion.getStarterIntent(this, bundle), 1216);
        });
        sheetView.findViewById(R.id.btnDeleteActivity).setOnClickListener(v -> {
            mBottomsheetDialog.dismiss();
            // Every delete path in this class builds its model with 3 as the action argument.
            // deleteActivity asks for confirmation before sending anything.
            deleteActivity(new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), 3, indicatorsStemexDetails.getUserOwner().getUserId()));
        });
        sheetView.findViewById(R.id.btnEditActivity).setOnClickListener(v -> {
            mBottomsheetDialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FOR_EDIT", true);
            if (indicatorsStemexDetails.getCollaborationBoardId() != null) {
                bundle.putInt("BOARD_ID", indicatorsStemexDetails.getCollaborationBoardId());
            }
            // Edits started from the kanban view keep that flag, and any other entry is tagged as
            // coming from the backlog. Exactly one of the two keys is set.
            if (getIntent() != null && getIntent().getBooleanExtra("IS_FROM_KANBAN_VIEW", false)) {
                bundle.putBoolean("IS_FROM_KANBAN_VIEW", true);
            } else {
                bundle.putBoolean("IS_FROM_BACKLOG", true);
            }
            bundle.putSerializable("ACTIVITY_DETAIL", indicatorsStemexDetails);
            // 1211 is the edit request code; a RESULT_OK reloads the detail.
            startActivityForResult(AddActivity.Companion.getStarterIntent(this, bundle), 1211);
        });
        sheetView.findViewById(R.id.btnCompleteActivity).setOnClickListener(v -> {
            mBottomsheetDialog.dismiss();
            completeOrCancelActivity(true, false);
        });
        sheetView.findViewById(R.id.btnCancelActivity).setOnClickListener(v -> {
            mBottomsheetDialog.dismiss();
            completeOrCancelActivity(false, true);
        });


        // Owner who did not create the activity cannot edit it, and can delete it only as board owner
        if (userId != null && indicatorsStemexDetails.getCreatedBy().getUserId() != userId.intValue() && Objects.equals(indicatorsStemexDetails.getUserOwner().getUserId(), userId)) {
            sheetView.findViewById(R.id.btnEditActivity).setVisibility(View.GONE);
            if (!isBoardOwner) {
                sheetView.findViewById(R.id.btnDeleteActivity).setVisibility(View.GONE);
            }
        }
        // The bottom-sheet container is given a transparent background, so only the inflated
        // layout's own background shows. Objects.requireNonNull fails at once if the dialog has no
        // window.
        if (sheetView != null) {
            mBottomsheetDialog.setContentView(sheetView);
            Objects.requireNonNull(mBottomsheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            sheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> mBottomsheetDialog.dismiss());
            mBottomsheetDialog.show();
        }

    }

    /**
     * Copies the fields LogActualActivity needs from the detail into a new UnGrouped. The title is
     * set only from a linked tactic. The unit prefers the tactic's non-empty unit, falls back to
     * the activity's own non-empty unit, and otherwise stays unset. appType is copied so the next
     * screen can use the same backend variant.
     */
    private UnGrouped makeObject() {
        UnGrouped unGrouped = new UnGrouped();
        // Integer.parseInt throws NumberFormatException if the id string is not a whole number;
        // the exception surfaces in the click handler that called this.
        unGrouped.setId(Integer.parseInt(indicatorsStemexDetails.getId()));
        unGrouped.setEffortInHour(indicatorsStemexDetails.getEffortInHour());
        unGrouped.setEffortInMinutes(indicatorsStemexDetails.getEffortInMinute());
        unGrouped.setEffortSum(indicatorsStemexDetails.getEffortSum());
        unGrouped.setEffortInHour(indicatorsStemexDetails.getEffortInHour());
        unGrouped.setTargetValue(indicatorsStemexDetails.getTargetValue());
        unGrouped.setActualValue(indicatorsStemexDetails.getActualValue());
        unGrouped.setDueDate(indicatorsStemexDetails.dueDate);
        unGrouped.setCreatedBy(indicatorsStemexDetails.getCreatedBy());
        unGrouped.setDescription(indicatorsStemexDetails.getDescription());
        unGrouped.setParentBoardId(indicatorsStemexDetails.getParentBoardId());
        unGrouped.setParentBoardName(indicatorsStemexDetails.getParentBoardName());
        unGrouped.setScore(indicatorsStemexDetails.getScore());
        unGrouped.setStatus(indicatorsStemexDetails.getStatus());
        unGrouped.setAppType(appType);
        if (indicatorsStemexDetails.getTacticTacticId() != null) {
            unGrouped.setTitle(indicatorsStemexDetails.getTactic().getTacticTitle());
        }
        if (indicatorsStemexDetails.getTacticTacticId() != null && indicatorsStemexDetails.getTactic().getUnit() != null && !indicatorsStemexDetails.getTactic().getUnit().isEmpty()) {
            unGrouped.setUnit(indicatorsStemexDetails.getTactic().getUnit());
        } else {
            if (indicatorsStemexDetails.getUnit() != null && !indicatorsStemexDetails.getUnit().isEmpty()) {

                unGrouped.setUnit(indicatorsStemexDetails.getUnit());
            }
        }
        unGrouped.setUserOwner(indicatorsStemexDetails.getUserOwner());
        unGrouped.setImportant(indicatorsStemexDetails.getIsImportant());
        unGrouped.setCreatedByUserId(indicatorsStemexDetails.getCreatedByUserId());
        return unGrouped;
    }


    /**
     * Sets the due date to the current date, formatted with the API date format, through
     * enqueueWithRetry. On success the screen counts as changed, backlog mode is dropped and the
     * detail is reloaded, so the card, three-dot visibility and sheet switch to their regular
     * versions. A failed or unsuccessful response only hides the progress.
     */
    private void doToday() {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
        Call<BaseResponse> apiCall = RestClient.Companion.getDefaultClient().updateDueDate(String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/UpdateDueDate"), preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorId, FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        APIHelper.enqueueWithRetry(apiCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    isThisScreenUpdated = true;
                    isFromBackLog = false;
                    getIndicatorDetailsStemex(indicatorId);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Reads the extras into fields before wiring views, because setUpMainCardData and the click
     * handlers read those flags. In score-card mode the passed row fills the card at once, and its
     * appType replaces the extra's. For other items the accept and reject buttons are wired for
     * the new-assigned or new-assigned-following contexts. The toolbar is set up after this, so in
     * score-card mode the popup listener set by setUpMainCardData stays on the right icon, and the
     * detail request runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceHelper = IndicatorPreference.Companion.getInstance();
        changeStatusBarColor(true);
        argsReceived = getIntent();
        currentBoard = (Board) argsReceived.getSerializableExtra("currentBoard");
        indicatorId = argsReceived.getStringExtra("indicatorId");
        appType = argsReceived.getIntExtra("appType", 0);
        scoreCardEntityType = argsReceived.getIntExtra("scoreCardEntityType", 0);
        isFromMine = argsReceived.getBooleanExtra("isFromMine", false);
        isFromScoreCard = argsReceived.getBooleanExtra("isFromScoreCard", false);
        isFromFollowing = argsReceived.getBooleanExtra("isFromFollowing", false);
        isFromNewAssigned = argsReceived.getBooleanExtra("isFromNewAssigned", false);
        isSelfShared = argsReceived.getBooleanExtra("isSelfShared", false);
        isFromNewAssignedFollowing = argsReceived.getBooleanExtra("isFromNewAssignedFollowing", false);
        isFromBackLog = argsReceived.getBooleanExtra("isFromBackLog", false);
        if (isFromScoreCard) {
            ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white);
            // The StemexObject extra must be present here; a missing one leaves unGrouped null,
            // and getAppType then throws.
            unGrouped = (UnGrouped) argsReceived.getSerializableExtra("StemexObject");
            appType = unGrouped.getAppType();
            setUpMainCardData(unGrouped);
        } else {
            if (isFromNewAssigned) {
                belowButtonsFrameLayout.setVisibility(View.VISIBLE);
                acceptButton.setText(R.string.accept);
                // The handlers read indicatorsStemexDetails when tapped, so they rely on the
                // detail having loaded by then.
                acceptButton.setOnClickListener(v -> acceptAssigned(Integer.parseInt(indicatorId), indicatorsStemexDetails.isShared(), false, false, false));
                decideLaterButton.setText(R.string.reject);
                decideLaterButton.setOnClickListener(v -> {
                    // A non-shared assignment opens the reject screen under 1210, and its
                    // RESULT_OK finishes this screen too. A shared one is simply closed with
                    // RESULT_OK and no request is sent.
                    if (!indicatorsStemexDetails.isShared()) {
                        Intent onFailedIntent = new Intent(ActivityDetailsActivity.this, RejectAcitivtiesActivity.class);
                        onFailedIntent.putExtra("indicatorId", indicatorId);
                        onFailedIntent.putExtra("indicatorTitle", indicatorsStemexDetails.getDescription());
                        onFailedIntent.putExtra("isForAssigned", isFromNewAssigned);
                        onFailedIntent.putExtra("appType", appType);
                        startActivityForResult(onFailedIntent, 1210);
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            } else if (isFromNewAssignedFollowing) {
                belowButtonsFrameLayout.setVisibility(View.VISIBLE);
                acceptButton.setText(R.string.approve);
                decideLaterButton.setText(R.string.reject);
                // Approval goes straight to approveReported, which finishes on success. Rejection
                // opens the same reject screen, without the isForAssigned extra.
                acceptButton.setOnClickListener(v -> approveReported(Integer.parseInt(indicatorId)));
                decideLaterButton.setOnClickListener(v -> {
                    Intent onFailedIntent = new Intent(ActivityDetailsActivity.this, RejectAcitivtiesActivity.class);
                    onFailedIntent.putExtra("indicatorId", indicatorId);
                    onFailedIntent.putExtra("indicatorTitle", indicatorsStemexDetails.getDescription());
                    onFailedIntent.putExtra("appType", appType);
                    startActivityForResult(onFailedIntent, 1210);
                });
            } else if (isFromFollowing) {
                belowButtonsFrameLayout.setVisibility(View.GONE);
            }
        }
        setUpToolbar();
        getIndicatorDetailsStemex(indicatorId);
    }

    /**
     * Replaces the chip row with one chip per tag. Each chip's tip layer, found by id in its
     * LayerDrawable background, is tinted with the tag's main colour. That colour is prefixed with
     * '#', and Color.parseColor throws IllegalArgumentException for anything it cannot parse. An
     * empty list leaves the row visible but empty.
     */
    private void addTags(List<Tag> tagList) {
        chipContainer.removeAllViews();
        chipContainer.setVisibility(View.VISIBLE);
        for (Tag model : tagList) {
            LinearLayout chipLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.tag_chip_view_2, chipContainer, false);
            TextView chipText = chipLayout.findViewById(R.id.text);
            chipText.setText(model.getText());
            // Clears the chip layout's default compound drawables, so only the text and the tinted
            // tip show.
            chipText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            GradientDrawable drawable = (GradientDrawable) ((LayerDrawable) chipLayout.getBackground()).findDrawableByLayerId(R.id.tag_tip);
            drawable.setColor(Color.parseColor("#" + model.getMainColor()));
            chipContainer.addView(chipLayout);
        }
    }

    /**
     * Offers only the in-app share and the generic More option; the three other share buttons are
     * hidden. Both options hand the full detail and a DynamicLinkMedium to activityModuleListener.
     * When no listener is registered, a tap just closes the sheet.
     */
    private void showSocialShareActionSheet() {
        BottomSheetDialog mBottomsheetDialog = new BottomSheetDialog(this);
        View sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_social_share_indicator, null);
        mBottomsheetDialog.setContentView(sheetView);
        Objects.requireNonNull(mBottomsheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        sheetView.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        sheetView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
        sheetView.findViewById(R.id.btnFb).setVisibility(View.GONE);
        sheetView.findViewById(R.id.btnShareInStemeXe).setVisibility(View.VISIBLE);

        sheetView.findViewById(R.id.btnShareInStemeXe).setOnClickListener(v -> {
            if (activityModuleListener != null) {
                activityModuleListener.handleDynamicLinkByMedium(DynamicLinkMedium.CHAT, indicatorsStemexDetails);
            }
            mBottomsheetDialog.dismiss();
        });

        sheetView.findViewById(R.id.btnMore).setOnClickListener(v -> {
            if (activityModuleListener != null) {
                activityModuleListener.handleDynamicLinkByMedium(DynamicLinkMedium.OTHER, indicatorsStemexDetails);
            }
            mBottomsheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> mBottomsheetDialog.dismiss());
        mBottomsheetDialog.show();
    }

    /**
     * Picks one sheet layout from the first matching case below and wires its buttons. userId is
     * unboxed to int here, unlike in the backlog sheet. Each test of the form "(score == null &&
     * status open) || (score != null && status open)" reduces to the status being non-null and
     * neither 2 nor 4, whatever the score. The parameter shadows the field; showAttachmentOptions
     * passes the field itself.
     */
    private void showAttachmentOptionsSheet(IndicatorStemexDetails indicatorsStemexDetails) {
        BottomSheetDialog mBottomsheetDialog = new BottomSheetDialog(ActivityDetailsActivity.this);
        int userId = preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        boolean isBoardOwner = (indicatorsStemexDetails.getCollaborationBoardOwnerId() != null) && (Objects.equals(indicatorsStemexDetails.getCollaborationBoardOwnerId(), userId));

        // Case: a shared activity the user both assigned and owns, which is the sharer's own view.
        // Status 5 gets the claim-management layout, and any other status gets the edit, delete
        // and share layout.
        if (indicatorsStemexDetails.isShared() && indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId) {
            if (indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 5) {
                sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_shared_in_progress, null);
                // Share is hidden once claims are full. maxClaims 3 with totalClaims 3 hides it; a
                // null maxClaims never hides it.
                if (indicatorsStemexDetails.isShared() && indicatorsStemexDetails.getMaxClaims() != null && (indicatorsStemexDetails.getTotalClaims() != null && indicatorsStemexDetails.getTotalClaims() >= indicatorsStemexDetails.getMaxClaims())) {
                    sheetView.findViewById(R.id.btnShareActivity).setVisibility(View.GONE);
                } else {
                    sheetView.findViewById(R.id.btnShareActivity).setVisibility(View.VISIBLE);
                }
                sheetView.findViewById(R.id.btnShareActivity).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    shareActivity();
                });
                // && binds tighter than ||, so this reads as "claims below a set maximum, or no
                // maximum at all". maxClaims 3 with totalClaims 2 shows Stop claiming, and
                // maxClaims null shows it too; a null totalClaims with a maximum set hides it.
                if (indicatorsStemexDetails.isShared() && indicatorsStemexDetails.getMaxClaims() != null && (indicatorsStemexDetails.getTotalClaims() != null && indicatorsStemexDetails.getTotalClaims() < indicatorsStemexDetails.getMaxClaims()) || (indicatorsStemexDetails.isShared() && indicatorsStemexDetails.getMaxClaims() == null)) {
                    sheetView.findViewById(R.id.btnStopClaiming).setVisibility(View.VISIBLE);
                } else {
                    sheetView.findViewById(R.id.btnStopClaiming).setVisibility(View.GONE);
                }

                sheetView.findViewById(R.id.btnStopClaiming).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    // Each claim action is acceptAssigned with one flag set, and that flag picks
                    // the endpoint unless appType is 1.
                    acceptAssigned(Integer.parseInt(indicatorId), false, true, false, false);
                });

                sheetView.findViewById(R.id.btnSendReminder).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    showSocialShareActionSheet();
                });

                // Extending the deadline reuses the reject screen with isForExtendDueDate. Its
                // RESULT_OK under 1197 reloads the detail instead of finishing.
                sheetView.findViewById(R.id.btnExtendDeadline).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    Intent intent = new Intent(ActivityDetailsActivity.this, RejectAcitivtiesActivity.class);
                    intent.putExtra("indicatorId", indicatorId);
                    intent.putExtra("indicatorDueDate", indicatorsStemexDetails.getDueDate());
                    intent.putExtra("isForAssigned", false);
                    intent.putExtra("isForExtendDueDate", true);
                    intent.putExtra("appType", appType);
                    System.out.println("IndicatorId" + indicatorId);
                    startActivityForResult(intent, 1197);

                });

                sheetView.findViewById(R.id.btnCompleteClaimedActivities).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    acceptAssigned(Integer.parseInt(indicatorId), false, false, false, true);
                });

                sheetView.findViewById(R.id.btnCancelClaimedActivities).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    acceptAssigned(Integer.parseInt(indicatorId), false, false, true, false);
                });

            } else {
                sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_shared_not_claimed, null);

                if (indicatorsStemexDetails.isShared() && indicatorsStemexDetails.getMaxClaims() != null && (indicatorsStemexDetails.getTotalClaims() != null && indicatorsStemexDetails.getTotalClaims() >= indicatorsStemexDetails.getMaxClaims())) {
                    sheetView.findViewById(R.id.btnShareActivity).setVisibility(View.GONE);
                } else {
                    sheetView.findViewById(R.id.btnShareActivity).setVisibility(View.VISIBLE);
                }

                // Shared activities are edited through AddActivityFollowing with IS_ASSIGNED
                // false, reporting back under the usual edit code 1211.
                sheetView.findViewById(R.id.btnEditActivity).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_FOR_EDIT", true);
                    bundle.putBoolean("IS_ASSIGNED", false);
                    bundle.putSerializable("ACTIVITY_DETAIL", indicatorsStemexDetails);
                    startActivityForResult(AddActivityFollowing.Companion.getStarterIntent(this, bundle), 1211);
                });

                sheetView.findViewById(R.id.btnDeleteActivity).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    deleteActivity(new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), 3, indicatorsStemexDetails.getUserOwner().getUserId()));
                });

                sheetView.findViewById(R.id.btnShareActivity).setOnClickListener(v -> {
                    mBottomsheetDialog.dismiss();
                    shareActivity();
                });

            }
        } else if (indicatorsStemexDetails.isReassigned() && indicatorsStemexDetails.getAssignedBy().getUserId() == userId) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_myself_closed, null);
            sheetView.findViewById(R.id.btnReOpen).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reOpenActivity();
            });

        } else if (indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getStatus() != null && (indicatorsStemexDetails.getStatus() == 10 || indicatorsStemexDetails.getStatus() == 11) && indicatorsStemexDetails.getUserOwner().getUserId() != userId) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_other_cancelled, null);
            sheetView.findViewById(R.id.btnApprove).setVisibility(View.GONE);
            sheetView.findViewById(R.id.btnReject).setVisibility(View.GONE);
            sheetView.findViewById(R.id.btnReassign).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reAssignActivity();
            });
            sheetView.findViewById(R.id.btnReOpen).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reOpenActivity();
            });

        } else if (indicatorsStemexDetails.getAccepted() == false && indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() != userId) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_other_not_accepteds, null);
            sheetView.findViewById(R.id.btnReOpen).setVisibility(View.GONE);
            sheetView.findViewById(R.id.btnEdit).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_FOR_EDIT", true);
                if (indicatorsStemexDetails.getCollaborationBoardId() != null) {
                    bundle.putInt("BOARD_ID", indicatorsStemexDetails.getCollaborationBoardId());
                }
                bundle.putSerializable("ACTIVITY_DETAIL", indicatorsStemexDetails);
                bundle.putBoolean("IS_FROM_KANBAN_VIEW", getIntent().getBooleanExtra("IS_FROM_KANBAN_VIEW", false));

                // IndicatorConfig.isFromMainActivities picks the edit screen. When true,
                // AddActivityFollowing opens with IS_ASSIGNED; otherwise the plain add screen
                // opens. Both report back under 1211.
                if (IndicatorConfig.Companion.isFromMainActivities()) {
                    bundle.putBoolean("IS_ASSIGNED", true);
                    startActivityForResult(AddActivityFollowing.Companion.getStarterIntent(this, bundle), 1211);
                } else {
                    startActivityForResult(AddActivity.Companion.getStarterIntent(this, bundle), 1211);
                }
            });
            sheetView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                deleteActivity(new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), 3, indicatorsStemexDetails.getUserOwner().getUserId()));
            });

            sheetView.findViewById(R.id.btnCompleteActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(true, false);
            });

            sheetView.findViewById(R.id.btnCancelActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(false, true);
            });

            sheetView.findViewById(R.id.btnReturnToBacklog).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                // Return to backlog calls the four-argument updateActivity with isDueDateNull
                // true. That sends no due date and finishes this screen on success.
                updateActivity(indicatorsStemexDetails.getIsImportant(), indicatorsStemexDetails.getIsFollowed(), true, false);
            });

        } else if (((indicatorsStemexDetails.getScore() == null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4) || (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4)) && (indicatorsStemexDetails.getCreatedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId)) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_myself, null);
            if (indicatorsStemexDetails.getType() == 2) {
                sheetView.findViewById(R.id.btnLogActivity).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnCompleteActivity).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnReturnToBacklog).setVisibility(View.GONE);
            }
            // isFromPrimaryOrganization is nullable. Only an explicit false hides the buttons;
            // null behaves like true.
            if (indicatorsStemexDetails.isFromPrimaryOrganization() != null && !indicatorsStemexDetails.isFromPrimaryOrganization()) {
                sheetView.findViewById(R.id.btnReturnToBacklog).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnEdit).setVisibility(View.GONE);
            }

            sheetView.findViewById(R.id.btnLogActivity).setOnClickListener(v -> {
                mBottomsheetDialog.cancel();
                launchLogActualActivity();
            });
            sheetView.findViewById(R.id.btnReturnToBacklog).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                updateActivity(indicatorsStemexDetails.getIsImportant(), indicatorsStemexDetails.getIsFollowed(), true, false);
            });

            sheetView.findViewById(R.id.btnAddToCalendar).setVisibility(View.GONE);
            sheetView.findViewById(R.id.btnCompleteActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(true, false);
            });

            sheetView.findViewById(R.id.btnCancelActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(false, true);
            });

            sheetView.findViewById(R.id.btnEdit).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_FOR_EDIT", true);
                if (indicatorsStemexDetails.getCollaborationBoardId() != null) {
                    bundle.putInt("BOARD_ID", indicatorsStemexDetails.getCollaborationBoardId());
                }
                bundle.putBoolean("IS_FROM_KANBAN_VIEW", getIntent().getBooleanExtra("IS_FROM_KANBAN_VIEW", false));
                bundle.putSerializable("ACTIVITY_DETAIL", indicatorsStemexDetails);
                startActivityForResult(AddActivity.Companion.getStarterIntent(this, bundle), 1211);
            });
            sheetView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                deleteActivity(new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), 3, indicatorsStemexDetails.getUserOwner().getUserId()));
            });

        } else if (((indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 2) || (indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 4)) && (indicatorsStemexDetails.getCreatedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId)) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_myself_closed, null);
            sheetView.findViewById(R.id.btnReassign).setVisibility(View.GONE);
            sheetView.findViewById(R.id.btnReOpen).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reOpenActivity();
            });

            sheetView.findViewById(R.id.btnReassign).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reAssignActivity();
            });

        } else if (((indicatorsStemexDetails.getScore() == null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4) || (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4)) && (indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() != userId)) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_other_not_started_in_progress, null);
            sheetView.findViewById(R.id.btnSendReminder).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                showSocialShareActionSheet();
            });
            sheetView.findViewById(R.id.btnExtendDeadline).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                Intent intent = new Intent(ActivityDetailsActivity.this, RejectAcitivtiesActivity.class);
                intent.putExtra("indicatorId", indicatorId);
                intent.putExtra("indicatorDueDate", indicatorsStemexDetails.getDueDate());
                intent.putExtra("isForAssigned", false);
                intent.putExtra("isForExtendDueDate", true);
                intent.putExtra("appType", appType);
                System.out.println("IndicatorId" + indicatorId);
                startActivityForResult(intent, 1197);
            });

            sheetView.findViewById(R.id.btnCompleteActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(true, false);
            });

            sheetView.findViewById(R.id.btnCancelActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(false, true);
            });

            sheetView.findViewById(R.id.btnEdit).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_FOR_EDIT", true);
                if (indicatorsStemexDetails.getCollaborationBoardId() != null) {
                    bundle.putInt("BOARD_ID", indicatorsStemexDetails.getCollaborationBoardId());
                }
                bundle.putBoolean("IS_FROM_KANBAN_VIEW", getIntent().getBooleanExtra("IS_FROM_KANBAN_VIEW", false));
                bundle.putSerializable("ACTIVITY_DETAIL", indicatorsStemexDetails);
                startActivityForResult(AddActivity.Companion.getStarterIntent(this, bundle), 1211);
            });
            sheetView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                deleteActivity(new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), 3, indicatorsStemexDetails.getUserOwner().getUserId()));
            });
            sheetView.findViewById(R.id.btnReturnToBacklog).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                updateActivity(indicatorsStemexDetails.getIsImportant(), indicatorsStemexDetails.getIsFollowed(), true, false);
            });

        } else if (indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 4 && indicatorsStemexDetails.getUserOwner().getUserId() != userId) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_other_cancelled, null);

            if (indicatorsStemexDetails.isApproved() || indicatorsStemexDetails.isRejected()) {
                sheetView.findViewById(R.id.btnApprove).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnReject).setVisibility(View.GONE);
            } else {
                sheetView.findViewById(R.id.btnApprove).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.btnReject).setVisibility(View.VISIBLE);
            }

            sheetView.findViewById(R.id.btnApprove).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                approveReported(Integer.parseInt(indicatorsStemexDetails.getId()));
            });

            sheetView.findViewById(R.id.btnReject).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                Intent intent = new Intent(ActivityDetailsActivity.this, RejectAcitivtiesActivity.class);
                intent.putExtra("indicatorId", indicatorId);
                intent.putExtra("indicatorTitle", indicatorsStemexDetails.getDescription());
                intent.putExtra("appType", appType);
                startActivityForResult(intent, 1210);

            });

            sheetView.findViewById(R.id.btnReOpen).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reOpenActivity();
            });

            sheetView.findViewById(R.id.btnReassign).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reAssignActivity();
            });

        } else if (indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 2 && indicatorsStemexDetails.getUserOwner().getUserId() != userId) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_other_cancelled, null);
            sheetView.findViewById(R.id.btnReassign).setVisibility(View.GONE);
            if (indicatorsStemexDetails.isApproved() || indicatorsStemexDetails.isRejected()) {
                sheetView.findViewById(R.id.btnApprove).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnReject).setVisibility(View.GONE);
            } else {
                sheetView.findViewById(R.id.btnApprove).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.btnReject).setVisibility(View.VISIBLE);
            }

            sheetView.findViewById(R.id.btnReOpen).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reOpenActivity();
            });

            sheetView.findViewById(R.id.btnApprove).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                approveReported(Integer.parseInt(indicatorsStemexDetails.getId()));
            });

            sheetView.findViewById(R.id.btnReject).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                Intent intent = new Intent(ActivityDetailsActivity.this, RejectAcitivtiesActivity.class);
                intent.putExtra("indicatorId", indicatorId);
                intent.putExtra("indicatorTitle", indicatorsStemexDetails.getDescription());
                intent.putExtra("appType", appType);
                startActivityForResult(intent, 1210);
            });


        } else if (!isFromNewAssigned && indicatorsStemexDetails.getAssignedBy().getUserId() != userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId && ((indicatorsStemexDetails.getScore() == null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4) || (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4))) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_other_to_me_not_started_in_progress, null);
            if (isBoardOwner) {
                sheetView.findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.btnReturnToBacklog).setVisibility(View.VISIBLE);
            } else {
                sheetView.findViewById(R.id.btnDelete).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnReturnToBacklog).setVisibility(View.GONE);
            }

            if (indicatorsStemexDetails.isFromPrimaryOrganization() != null && !indicatorsStemexDetails.isFromPrimaryOrganization()) {
                sheetView.findViewById(R.id.btnReturnToBacklog).setVisibility(View.GONE);
            }

            sheetView.findViewById(R.id.btnCompleteActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(true, false);
            });
            sheetView.findViewById(R.id.btnLogActivity).setOnClickListener(v -> {
                mBottomsheetDialog.cancel();
                launchLogActualActivity();
            });
            sheetView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                deleteActivity(new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), 3, indicatorsStemexDetails.getUserOwner().getUserId()));
            });
            sheetView.findViewById(R.id.btnReturnToBacklog).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                updateActivity(indicatorsStemexDetails.getIsImportant(), indicatorsStemexDetails.getIsFollowed(), true, false);
            });

            sheetView.findViewById(R.id.btnCancelActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(false, true);
            });
        } else if (isBoardOwner) {
            sheetView = this.getLayoutInflater().inflate(R.layout.layout_bottomsheet_created_by_me_to_other_not_accepteds, null);
            sheetView.findViewById(R.id.btnDelete).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                deleteActivity(new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), 3, indicatorsStemexDetails.getUserOwner().getUserId()));
            });

            sheetView.findViewById(R.id.btnCompleteActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(true, false);
            });

            sheetView.findViewById(R.id.btnCancelActivity).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                completeOrCancelActivity(false, true);
            });
            sheetView.findViewById(R.id.btnReturnToBacklog).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                updateActivity(indicatorsStemexDetails.getIsImportant(), indicatorsStemexDetails.getIsFollowed(), true, false);
            });

            sheetView.findViewById(R.id.btnReOpen).setOnClickListener(v -> {
                mBottomsheetDialog.dismiss();
                reOpenActivity();
            });
            sheetView.findViewById(R.id.btnEdit).setVisibility(View.GONE);

            if (indicatorsStemexDetails.getStatus() != null && (indicatorsStemexDetails.getStatus() == 2 || indicatorsStemexDetails.getStatus() == 4)) {
                sheetView.findViewById(R.id.btnDelete).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnCompleteActivity).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnCancelActivity).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnReturnToBacklog).setVisibility(View.GONE);
                sheetView.findViewById(R.id.btnReOpen).setVisibility(View.VISIBLE);
            } else {
                sheetView.findViewById(R.id.btnDelete).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.btnCompleteActivity).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.btnCancelActivity).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.btnReturnToBacklog).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.btnReOpen).setVisibility(View.GONE);

            }
        }

        // Runs only once some layout sits in sheetView. The shared buttons below are looked up by
        // id and skipped when the chosen layout does not contain them.
        if (sheetView != null) {
            TextView btnAddToBoard = sheetView.findViewById(R.id.btnAddToBoard);
            if (btnAddToBoard != null) {
                btnAddToBoard.setOnClickListener(v -> {
                    mBottomsheetDialog.cancel();
                    IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
                    CollaborationBoardAPIHelper collaborationBoardAPIHelper = new CollaborationBoardAPIHelper();
                    // Same board-list flow as in the backlog sheet: boards are fetched, the
                    // current collaborationBoardId is preselected, and the picker reports under
                    // ADD_ACTIVITY_TO_BOARD_CODE.
                    collaborationBoardAPIHelper.getAllUserCollaborationBoard(null, responseData -> {
                        IndicatorKTXKt.hideProgress();
                        List<SelectionModel> dataSet = new ArrayList<>();
                        for (CollaborationBoard collaborationBoard : responseData) {
                            dataSet.add(new SelectionModel(collaborationBoard.getId(), collaborationBoard.getName(), collaborationBoardId != null && collaborationBoard.getId() == collaborationBoardId.intValue(), null, null, null));
                        }
                        Intent intent = new Intent(ActivityDetailsActivity.this, ActivitySelectionActivity.class);
                        intent.putExtra("FOR_BOARDS", true);
                        intent.putExtra("DATA_SET", (Serializable) dataSet);
                        intent.putExtra("TOOLBAR_LABEL", btnAddToBoard.getText().toString());
                        startActivityForResult(intent, ADD_ACTIVITY_TO_BOARD_CODE);
                        return null;
                    });
                });

                // Add to board shows only for non-type-2 items the user created, and not when
                // isFromPrimaryOrganization is explicitly false.
                if (indicatorsStemexDetails.getType() != 2 && indicatorsStemexDetails.getCreatedBy().getUserId() == userId && (indicatorsStemexDetails.isFromPrimaryOrganization() == null || indicatorsStemexDetails.isFromPrimaryOrganization() != null && indicatorsStemexDetails.isFromPrimaryOrganization())) {
                    btnAddToBoard.setVisibility(View.VISIBLE);
                } else {
                    btnAddToBoard.setVisibility(View.GONE);
                }
            }

            // Manage and Follow are only offered when getTeamId is not -1.
            if (IndicatorPreference.Companion.getInstance().getTeamId() != -1) {
                TextView btnManage = sheetView.findViewById(R.id.btnManage);
                TextView btnFollow = sheetView.findViewById(R.id.btnFollow);

                if (btnManage != null) {
                    // Manage appears when getParentBoardOwner is set and the item was not assigned
                    // by the logged-in user. A successful manage call clears that flag, so the
                    // button is not offered again on this screen.
                    if (indicatorsStemexDetails.getParentBoardOwner() && !Objects.equals(indicatorsStemexDetails.getAssignedBy().getUserId(), IndicatorPreference.Companion.getInstance().getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"))) {
                        btnManage.setVisibility(View.VISIBLE);
                        btnManage.setOnClickListener(view -> actionPerformOnOptions(true, indicatorsStemexDetails, mBottomsheetDialog));
                    }
                }

                if (btnFollow != null) {
                    // Only the followed state changes the label, to Unfollow; otherwise the
                    // layout's own text stays.
                    if (indicatorsStemexDetails.getIsFollowed()) {
                        btnFollow.setText(R.string.unfollow);
                    }
                    btnFollow.setVisibility(View.VISIBLE);
                    btnFollow.setOnClickListener(view -> actionPerformOnOptions(false, indicatorsStemexDetails, mBottomsheetDialog));
                }
            }


            mBottomsheetDialog.setContentView(sheetView);
            // Same transparent container background as the backlog sheet, then the Cancel button
            // is wired and the sheet shown.
            Objects.requireNonNull(mBottomsheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            sheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> mBottomsheetDialog.dismiss());
            mBottomsheetDialog.show();
        }
    }

    /**
     * Handles the sheet's Manage and Follow buttons after closing the sheet. Manage sends
     * updateAssignor with the item id; when the helper reports true, the screen is marked changed
     * and the parent-board-owner flag is cleared. Follow toggles through followUnFollow using the
     * current followed state. Exceptions, such as a non-numeric id in parseInt, are printed and
     * swallowed.
     */
    private void actionPerformOnOptions(boolean isForManage, IndicatorStemexDetails indicatorsStemexDetails, BottomSheetDialog mBottomsheetDialog) {
        try {
            mBottomsheetDialog.cancel();
            if (isForManage) {
                IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
                IndicatorAPIHelper indicatorAPIHelper = new IndicatorAPIHelper();
                indicatorAPIHelper.updateAssignor(new ManageBody(Integer.parseInt(indicatorsStemexDetails.getId())), responseData -> {
                    IndicatorKTXKt.hideProgress();
                    if (responseData) {
                        isThisScreenUpdated = true;
                        indicatorsStemexDetails.setParentBoardOwner(false);
                    }
                    return null;
                });
            } else {
                followUnFollow(Integer.parseInt(indicatorsStemexDetails.getId()), indicatorsStemexDetails.getIsFollowed());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the share screen with the id and the full detail under 1234. onActivityResult then
     * sends the returned sharedIds through the collaborator overload of updateActivity.
     */
    private void shareActivity() {
        Intent intent = new Intent(ActivityDetailsActivity.this, ShareActivityWithActivity.class);
        intent.putExtra("indicatorId", Integer.parseInt(indicatorsStemexDetails.getId()));
        intent.putExtra("indicatorStemeXeDetails", indicatorsStemexDetails);
        startActivityForResult(intent, 1234);
    }

    /**
     * Sends one claim-related request for activityId and finishes with RESULT_OK on success. For
     * appType 1 every call goes to the EngPro accept endpoint, whatever the flags. Otherwise the
     * first true flag, in the order isClaim, isStopClaim, isCancelClaim, isCompleteClaim, chooses
     * the endpoint, and all-false means plain accept. For example, appType 0 with only
     * isCancelClaim true posts to CancelClaimed.
     */
    private void acceptAssigned(int activityId, boolean isClaim, boolean isStopClaim, boolean isCancelClaim, boolean isCompleteClaim) {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
        String API_CALL = appType == 1 ? String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/EngPro/AcceptAssigned") : isClaim ? String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/Claim") : isStopClaim ? String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/StopClaiming") : isCancelClaim ? String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/CancelClaimed") : isCompleteClaim ? String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/CompleteClaimed") : String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/AcceptAssigned");
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().acceptAssignedIndicatorStemex(API_CALL, preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), activityId), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only a successful HTTP response finishes the screen; an error response or a
                // failure just hides the progress and keeps the screen open.
                if (response.isSuccessful()) {
                    isThisScreenUpdated = true;
                    IndicatorKTXKt.hideProgress();
                    setResult(Activity.RESULT_OK);
                    finish();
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

    /**
     * Approves a reported item, picking the EngPro or the default endpoint by appType. Success
     * marks the screen changed and finishes with RESULT_OK; anything else only hides the progress.
     */
    private void approveReported(int activityId) {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
        String API_CALL = appType == 1 ? String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/EngPro/ApproveReported") : String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/ApproveReported");
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().aprroveReportedIndicatorStemex(API_CALL, preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), activityId), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    isThisScreenUpdated = true;
                    IndicatorKTXKt.hideProgress();
                    setResult(Activity.RESULT_OK);
                    finish();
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

    /**
     * setResult has to run before super.onBackPressed finishes the activity, otherwise the caller
     * would not receive it. Without changes, the result stays whatever was set before.
     */
    @Override
    public void onBackPressed() {
        if (isThisScreenUpdated) {
            setResult(Activity.RESULT_OK, null);
        }
        super.onBackPressed();
    }

    /**
     * The right icon gets its sheet listener only outside score-card mode. In score-card mode,
     * setUpMainCardData(UnGrouped) has already attached the popup menu, and replacing it here
     * would lose edit and delete.
     */
    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        ibToolbarRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_nav_more_white));
        if (!isFromScoreCard) {
            ibToolbarRight.setOnClickListener(view -> showAttachmentOptions());
        }

        tvToolbarTitle.setText(R.string.activity_details);
    }

    /**
     * Backlog items always have their own sheet, so the icon is simply made visible.
     */
    private void update3DotsVisibilityBackLog() {
        ibToolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Decides icon visibility with the same ownership and status tests as
     * showAttachmentOptionsSheet, but with the board-owner test moved up to second place.
     * INVISIBLE keeps the icon's space, so the title does not shift. A self-shared view always
     * hides the icon, whatever the earlier tests decided.
     */
    private void update3DotsVisibility(IndicatorStemexDetails indicatorsStemexDetails) {
        int userId = preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        boolean isBoardOwner = (indicatorsStemexDetails.getCollaborationBoardOwnerId() != null) && (Objects.equals(indicatorsStemexDetails.getCollaborationBoardOwnerId(), userId));
        if (indicatorsStemexDetails.isShared() && indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (isBoardOwner) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (indicatorsStemexDetails.isReassigned() && indicatorsStemexDetails.getAssignedBy().getUserId() != userId) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        } else if (indicatorsStemexDetails.getAccepted() == false && indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() != userId) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (((indicatorsStemexDetails.getScore() == null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4) || (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4)) && (indicatorsStemexDetails.getCreatedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId)) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (((indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 2) || (indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 4)) && (indicatorsStemexDetails.getCreatedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId)) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (((indicatorsStemexDetails.getScore() == null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4) || (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4)) && (indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getUserOwner().getUserId() != userId)) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 4 && indicatorsStemexDetails.getUserOwner().getUserId() != userId) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (indicatorsStemexDetails.getAssignedBy().getUserId() == userId && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() == 2 && indicatorsStemexDetails.getUserOwner().getUserId() != userId) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else if (!isFromNewAssigned && indicatorsStemexDetails.getAssignedBy().getUserId() != userId && indicatorsStemexDetails.getUserOwner().getUserId() == userId && ((indicatorsStemexDetails.getScore() == null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4) || (indicatorsStemexDetails.getScore() != null && indicatorsStemexDetails.getStatus() != null && indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4))) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }

        if (isSelfShared) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Follows when isFollowed is false and unfollows when it is true, on the EngPro or the default
     * endpoint by appType. Only a successful response flips the chip and the model flag, so a
     * failure leaves both showing the old state. The indicatorId parameter shadows the string
     * field.
     */
    private void followUnFollow(int indicatorId, boolean isFollowed) {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
        String API_CALL;
        if (appType == 1) {
            if (!isFollowed) {
                API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/EngPro/Follow");
            } else {
                API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/EngPro/Unfollow");
            }
        } else {
            if (!isFollowed) {
                API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/Follow");
            } else {
                API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/Unfollow");
            }
        }


        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().followUnFollowApis(API_CALL, preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorId), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    changeState(followTv, !isFollowed);
                    indicatorsStemexDetails.setIsFollowed(!isFollowed);
                    isThisScreenUpdated = true;
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Rebuilds the tab pager after every load. The adapter gets the current detail, the flags and
     * the raw score-card JSON, so the tabs show the newest data. Type-3 score cards get an
     * offscreen page limit of 4, everything else 3, so that many neighbouring tab pages are kept
     * alive.
     */
    private void setUpViewPagerWithTabs() {
        ActivityDetailsTabsPagerAdapter adapter = new ActivityDetailsTabsPagerAdapter(this, getSupportFragmentManager(), appType, indicatorsStemexDetails, isFromBackLog, isSelfShared, mScoreDetailResponse, isFromScoreCard, scoreCardEntityType, currentBoard);
        activityDetailsSectionsViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        activityDetailsSectionsViewPager.setPagerEnabled(false);
        if (scoreCardEntityType == 3) {
            activityDetailsSectionsViewPager.setOffscreenPageLimit(4);
        } else {
            activityDetailsSectionsViewPager.setOffscreenPageLimit(3);
        }


        // setupWithViewPager recreates the tabs from the new adapter's pages.
        activityDetailsSectionsTabLayout.setupWithViewPager(activityDetailsSectionsViewPager);
    }


    /**
     * Loads the activity detail; score cards go to getMeasureDetailsStemex instead. The request
     * variant follows appType, and the EPM one also sends the parentProjectId extra. On
     * responseCode 2000 with a result, the JSON is parsed into the shared field, and the card,
     * tabs and three-dot state are rebuilt in that order. Backlog items then hide the rows they do
     * not use, and EPM items fill their effort row.
     */
    private void getIndicatorDetailsStemex(String indicatorId) {
        if (isFromScoreCard) {
            getMeasureDetailsStemex(indicatorId);
            return;
        }
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);

        Call<BaseResponse> apiCall;
        if (appType == 1) {
            apiCall = RestClient.Companion.getDefaultClient().getActivityDetailsEngPro(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", indicatorId);
        } else if(appType == 3) {
            apiCall = RestClient.Companion.getDefaultClient().getActivityDetailsEpm(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorId, argsReceived.getStringExtra("parentProjectId"));
        } else {
            System.out.println("indicatorId" + indicatorId);
            apiCall = RestClient.Companion.getDefaultClient().getActivityDetails(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", indicatorId);
        }
        APIHelper.enqueueWithRetry(apiCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    layoutIcons.setVisibility(View.VISIBLE);
                    IndicatorKTXKt.hideProgress();
                    BaseResponse objectsResponse = response.body();
                    if (objectsResponse != null && objectsResponse.responseCode == 2000) {
                        if (objectsResponse.responseResult != null) {
                            Gson gson = new Gson();
                            // responseResult is turned back into JSON text with toString and
                            // parsed again, replacing the previous detail object entirely.
                            indicatorsStemexDetails = gson.fromJson(objectsResponse.responseResult.toString(), IndicatorStemexDetails.class);
                            setUpMainCardData(indicatorsStemexDetails);
                            setUpViewPagerWithTabs();
                            // The backlog card setup runs after setUpMainCardData, so its hidden
                            // rows override what that method showed.
                            if (!isFromBackLog) {
                                update3DotsVisibility(indicatorsStemexDetails);
                            } else {
                                update3DotsVisibilityBackLog();
                                setUpBackLogCardData();
                            }
                            if(appType == 3) {
                                setUpEPMCardData();
                            }
                        }
                    }
                    // Checked apart from the 2000 test: responseCode 3000 shows the Unauthorized
                    // dialog, and closing it finishes the screen.
                    if (objectsResponse.responseCode == 3000) {
                        showActionCantBePerformedDialog(true);
                    }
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


    /**
     * Loads a score-card item of kind scoreCardEntityType and titles the toolbar with
     * param_detail, filled from the board's label for that kind. On responseCode 2000 the raw JSON
     * is kept for the tabs. Kinds 1 and 3 are parsed into the detail and fill the job card, and
     * kind 1 also writes the measures label into assignedByLabel. Kind 2 is not parsed here, so
     * the allowed-actions check below sees whatever detail the field already holds.
     */
    private void getMeasureDetailsStemex(String indicatorId) {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);

        Call<BaseResponse> apiCall = null;
        switch (scoreCardEntityType) {
            case 1:
                tvToolbarTitle.setText(getString(R.string.param_detail, currentBoard.getKeyResultsLabelText()));
                apiCall = RestClient.Companion.getDefaultClient().getKeyResultDetails(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", indicatorId);
                break;
            case 2:
                tvToolbarTitle.setText(getString(R.string.param_detail, currentBoard.getMeasuresLabelText()));
                apiCall = RestClient.Companion.getDefaultClient().getMeasureDetails(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", indicatorId);
                break;
            case 3:
                tvToolbarTitle.setText(getString(R.string.param_detail, currentBoard.getTacticsLabelText()));
                apiCall = RestClient.Companion.getDefaultClient().getTacticApiDetails(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", indicatorId);
                break;
        }
        // Any kind other than 1, 2 or 3 leaves apiCall null, so no request is sent.
        if (apiCall == null) {
            return;
        }
        APIHelper.enqueueWithRetry(apiCall, new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    BaseResponse objectsResponse = response.body();
                    if (objectsResponse != null && objectsResponse.responseCode == 2000) {
                        // Kept as a string because the tab adapter receives it unparsed through
                        // setUpViewPagerWithTabs.
                        mScoreDetailResponse = objectsResponse.responseResult.toString();
                        if (scoreCardEntityType == 3 || scoreCardEntityType == 1) {
                            Gson gson = new Gson();
                            indicatorsStemexDetails = gson.fromJson(mScoreDetailResponse, IndicatorStemexDetails.class);
                            setJobCardData(indicatorsStemexDetails);
                        }
                        if (scoreCardEntityType == 1) {
                            Gson gson = new Gson();
                            MeasureViewModel vm = gson.fromJson(mScoreDetailResponse, MeasureViewModel.class);
                            String KR = vm.getMeasuresLabelText();
                            assignedByLabel.setText(KR);
                        }
                        if (indicatorsStemexDetails != null && indicatorsStemexDetails.getAllowedActions() != null) {
                            // The icon ends up visible as soon as an action id 2 is found, and
                            // hidden when none is. For example, ids [5, 2] first hide it and then
                            // show it. An empty list leaves the icon's visibility unchanged.
                            for (int i = 0; i < indicatorsStemexDetails.getAllowedActions().size(); i++) {
                                if (indicatorsStemexDetails.getAllowedActions().get(i).getActionID() == 2) {
                                    ibToolbarRight.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    ibToolbarRight.setVisibility(View.GONE);
                                }
                            }
                        }
                        setUpViewPagerWithTabs();
                    }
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


    /**
     * Public entry that reloads the score-card detail and marks the screen changed, so the caller
     * gets RESULT_OK on back. With no id, nothing happens.
     */
    public void actionPerformOnMeasureUpdate() {
        if (indicatorId != null) {
            isThisScreenUpdated = true;
            getMeasureDetailsStemex(indicatorId);
        }
    }


    /**
     * Fills the card from the row passed in for score-card mode, before the network detail
     * arrives. Each kind shows its own rows: kind 2 a unit, a target and the owner; kind 1 the due
     * target, the actual value and a stopper on the score bar; kind 3 efforts and a target. It
     * then wires the toolbar's right icon to a popup menu with edit and delete.
     */
    private void setUpMainCardData(UnGrouped unGrouped) {
        if (unGrouped.getTitle() != null) {
            description.setVisibility(View.VISIBLE);
            description.setText(unGrouped.getTitle());
        } else {
            description.setVisibility(View.GONE);
        }
        effortsContainer.setVisibility(View.GONE);
        switch (scoreCardEntityType) {
            case 2:
                // A null unit hides the unit row; an empty string still shows it.
                if (unGrouped.getUnit() == null) {
                    layoutStatusUnit.setVisibility(View.GONE);
                } else {
                    layoutStatusUnit.setVisibility(View.VISIBLE);
                    unit_label_text_view.setText(R.string.unit);
                    unit_value_text_view.setText(unGrouped.getUnit());
                }
                description.setVisibility(View.GONE);
                dueDateContainer.setVisibility(View.GONE);
                start_date_container.setVisibility(View.GONE);
                assignedByContainer.setVisibility(View.GONE);
                overdueLeftTextView.setVisibility(View.GONE);
                if (unGrouped.getScoreNew() != null) {

                    scoreTextView.setVisibility(View.VISIBLE);
                    progressBarBackground.setVisibility(View.VISIBLE);
                    animateScoreCardCount(unGrouped.getScore(), lineProgress, scoreTextView);
                    statusContainer.setVisibility(View.VISIBLE);
                } else {
                    scoreTextView.setVisibility(View.GONE);
                    progressBarBackground.setVisibility(View.GONE);
                    statusContainer.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams statusContainerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                FrameLayout.LayoutParams tvStatusContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // Whatever the score branch chose, the status row ends up visible here, placed by
                // fresh MATCH_PARENT layout params with a _2sdp top margin.
                statusContainer.setVisibility(View.VISIBLE);
                statusContainerParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen._2sdp), 0, 0);
                statusContainer.setLayoutParams(statusContainerParams);
                // Measure rows show the target label plus the formatted target value, so
                // getTargetValue must be non-null for toPlainString. The owner's name goes into
                // assignedBy, although its container is hidden.
                if (unGrouped.isMeasureRow()) {
                    statusTextView.setVisibility(View.VISIBLE);
                    status_second_text_view.setVisibility(View.VISIBLE);
                    statusTextView.setText(R.string.target);
                    statusTextView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_regular.ttf"));
                    statusTextView.setTextColor(getResources().getColor(R.color.C94959C));
                    status_second_text_view.setText(String.format("%s", FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(unGrouped.getTargetValue().toPlainString()))));
                    assignedByContainer.setVisibility(View.GONE);

                    assignedByLabel.setText(R.string.owner);
                    assignedBy.setText(String.format("%s %s", unGrouped.getUserOwner().getUserFirstName(), unGrouped.getUserOwner().getUserLastName()));
                    assignedByLabel.requestLayout();
                    tvStatusContainerParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._1sdp));
                }
                break;
            case 1:
                // KEY RESULT
                if (unGrouped.getDueTargetValue() != null) {
                    boardContainerLinearLayout.setVisibility(View.VISIBLE);
                    boardLabel.setText(R.string.due_target);
                    boardLabel.setMinWidth((int) getResources().getDimension(R.dimen.min_width_2));
                    // Shows "due / total unit", with each value formatted by valuesFormat. If
                    // valuesFormat prints whole numbers plainly, due 40 and total 100 with unit km
                    // give "40 / 100 km". getTotalTargetValue must be non-null whenever a due
                    // target exists.
                    parentName.setText(String.format("%s / %s %s", FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(unGrouped.getDueTargetValue().toPlainString())), FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(unGrouped.getTotalTargetValue().toPlainString())), unGrouped.getUnit()));
                } else {
                    boardContainerLinearLayout.setVisibility(View.GONE);
                }

                if (unGrouped.getActualValue() != null) {
                    dueDateValue.setText(FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(unGrouped.getActualValue().toPlainString())));
                } else {
                    dueDateValue.setText(R.string.none);
                }
                dueDateLabel.setText(R.string.actual);
                // The same minimum width is applied to several labels, so their values line up in
                // one column.
                dueDateLabel.setMinWidth((int) getResources().getDimension(R.dimen.min_width_2));
                assignedByContainer.setVisibility(View.GONE);
                overdueLeftTextView.setVisibility(View.GONE);
                layoutStatusUnit.setVisibility(View.GONE);
                dueDateContainer.setVisibility(View.VISIBLE);
                if (unGrouped.getScoreNew() != null) {
                    ivStopper.setVisibility(View.VISIBLE);
                    // The stopper first copies the bar's vertical offset; its horizontal position
                    // is set only after layout, when the bar's width is known.
                    ivStopper.setTranslationY(progressBarBackground.getTranslationY());
                    scoreTextView.setVisibility(View.VISIBLE);
                    progressBarBackground.setVisibility(View.VISIBLE);
                    animateScoreCardCount(unGrouped.getScoreNew(), lineProgress, scoreTextView);
                    statusContainer.setVisibility(View.VISIBLE);
                    // Places the stopper at the due-target share of the bar width
                    captureGlobalLayout(progressBarBackground, () -> {
                        float offset;
                        int w = progressBarBackground.getWidth();
                        float x = progressBarBackground.getTranslationX();

                        BigDecimal percentage = null;
                        // The share is due / total, rounded half-up to 2 decimals. For example, 40
                        // / 100 = 0.40, so on a 500 px bar the stopper moves to 200 px. A total
                        // whose intValue is 0, such as 0.5, or a missing value leaves the stopper
                        // at the bar's own translationX.
                        if (unGrouped.getDueTargetValue() != null && unGrouped.getTotalTargetValue() != null && unGrouped.getTotalTargetValue().intValue() > 0) {
                            percentage = unGrouped.getDueTargetValue().divide(unGrouped.getTotalTargetValue(), 2, BigDecimal.ROUND_HALF_UP);
                        }

                        if (percentage != null) {
                            BigDecimal finalWidth = percentage.multiply(new BigDecimal(w));
                            offset = finalWidth.floatValue();
                        } else {
                            offset = x;
                        }

                        ivStopper.setTranslationX(offset);
                    });
                } else {
                    scoreTextView.setVisibility(View.GONE);
                    progressBarBackground.setVisibility(View.GONE);
                    statusContainer.setVisibility(View.GONE);
                }
                statusTextView.setVisibility(View.GONE);
                break;
            case 3:
                effortsContainer.setVisibility(View.VISIBLE);
                efforts.setVisibility(View.VISIBLE);
                effortsLabelTextView.setText(R.string.efforts);
                // Effort is stored in minutes, so 135 becomes "2h 15min" and 60 becomes "1h 0min";
                // null or 0 shows the none string.
                if (unGrouped.getEffortSum() != null && unGrouped.getEffortSum() != 0) {
                    int hours = unGrouped.getEffortSum() / 60;
                    int minutes = unGrouped.getEffortSum() % 60;
                    efforts.setText(hours + "h" + " " + minutes + "min");
                } else {
                    efforts.setText(R.string.none);
                }
                statusContainer.setVisibility(View.GONE);
                dueDateContainer.setVisibility(View.GONE);
                start_date_container.setVisibility(View.GONE);
                if (unGrouped.isApproved()) {
                    signedImageView.setVisibility(View.VISIBLE);
                } else {
                    signedImageView.setVisibility(View.GONE);
                }

                // The target row shows the formatted target followed by the unit, and is hidden
                // when there is no target.
                if (unGrouped.getTargetValue() != null) {
                    unit_label_text_view.setText(R.string.target);
                    unit_value_text_view.setText(String.format("%s %s", FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(unGrouped.getTargetValue().toPlainString())), unGrouped.getUnit()));
                    layoutStatusUnit.setVisibility(View.VISIBLE);
                } else {
                    layoutStatusUnit.setVisibility(View.GONE);
                }

                break;
        }

        // The popup's edit item opens the matching edit screen, and any other item deletes. Key
        // results (kind 1) confirm through showConfirmationDialog, and other kinds through
        // DeleteTacticDialog with the board id. Both take the entity name as everything before the
        // last space of the toolbar title, so the title must contain a space.
        ibToolbarRight.setOnClickListener(view -> {
            PopupDialogHelper popupDialogHelper = new PopupDialogHelper(parentView, ibToolbarRight, R.menu.general_menu, new Function1<MenuItem, Unit>() {
                @Override
                public Unit invoke(MenuItem item) {
                    if (item.getItemId() == R.id.edit) {
                        actionPerformOnEditMenu(indicatorsStemexDetails);
                    } else {
                        if (scoreCardEntityType == 1) {
                            showConfirmationDialog(indicatorsStemexDetails.getTitle(), tvToolbarTitle.getText().toString().substring(0, tvToolbarTitle.getText().toString().lastIndexOf(" ")));
                        } else {
                            DeleteTacticDialog deleteTacticDialog = new DeleteTacticDialog(ActivityDetailsActivity.this, tvToolbarTitle.getText().toString().substring(0, tvToolbarTitle.getText().toString().lastIndexOf(" ")), currentBoard.getId(), indicatorId);
                            deleteTacticDialog.showDialog();
                        }
                    }
                    return null;
                }
            }, () -> null);
            popupDialogHelper.showMenu();
        });
    }


    /**
     * Styles a round chip as selected or not. Selected uses the theme's colorPrimaryDark for text
     * and icon with the selected background; unselected uses the b8b9bd colour resource and the
     * unselected background. The view needs a start-side compound drawable, because element 0 of
     * getCompoundDrawables is tinted without a null check.
     */
    private void changeState(TextView view, boolean isSetTrue) {
        if (isSetTrue) {

            int color = IndicatorKTXKt.getResourceColorByAttr(view.getContext(), R.attr.colorPrimaryDark);

            view.setBackgroundResource(R.drawable.bg_detail_icon_round);
            view.setTextColor(color);
            view.getCompoundDrawables()[0].setTint(color);
        } else {
            int color = ContextCompat.getColor(view.getContext(), R.color.b8b9bd);
            view.setBackgroundResource(R.drawable.bg_detail_icon_round_unselected);
            view.setTextColor(color);
            view.getCompoundDrawables()[0].setTint(color);
        }
    }

    /**
     * Asks before deleting a key result. Only the positive button sends the request; the negative
     * one just dismisses.
     */
    private void showConfirmationDialog(String title, String desc) {
        ConfirmationSSDialogFragment fragment = ConfirmationSSDialogFragment.newInstance(title, getString(R.string.KR_delete_msg, desc), getString(R.string.confirm), getString(R.string.cancel), false);
        fragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                actionPerformOnDeleteMenu();
            }

            @Override
            public void onNegativeClicked() {
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Deletes the key result by sending action 3 through doActionOnKeyResult; a null id is sent as
     * 0. This call uses getDefaultClient(false) and a plain enqueue rather than
     * APIHelper.enqueueWithRetry. Success finishes with RESULT_OK.
     */
    private void actionPerformOnDeleteMenu() {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
        RestClient.Companion.getDefaultClient(false)
                .doActionOnKeyResult(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorId != null ? Integer.parseInt(indicatorId) : 0, 3).enqueue(new Callback<MainResponse<Void>>() {
            @Override
            public void onResponse(Call<MainResponse<Void>> call, Response<MainResponse<Void>> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MainResponse<Void>> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Opens the edit screen for the score-card item: key results (kind 1) with request 3,
     * everything else with request 1. Either RESULT_OK sets this screen's result and reloads. The
     * intent builders receive getBaseContext.
     */
    private void actionPerformOnEditMenu(IndicatorStemexDetails indicatorsStemexDetails) {
        Intent gotoIntent;
        if (scoreCardEntityType == 1) {
            gotoIntent = AddResultsActivity.Companion.getIntent(getBaseContext(), currentBoard, indicatorsStemexDetails);
            startActivityForResult(gotoIntent, 3);
        } else {
            gotoIntent = AddJobActivity.Companion.getIntent(getBaseContext(), currentBoard, indicatorsStemexDetails);
            startActivityForResult(gotoIntent, 1);
        }
    }

    /**
     * Fills the card from a parsed score-card detail of kind 1 or 3. It hides the assignment and
     * date rows and shows efforts, maximum effort, and the follow and important chips when their
     * flags are set. Then come the target (not for key results), the actual value with its unit in
     * the due-date row, and the due-target row. Last is the score bar, whose stopper is placed as
     * in setUpMainCardData(UnGrouped).
     */
    private void setJobCardData(IndicatorStemexDetails indicatorsStemexDetails) {
        if (indicatorsStemexDetails.getTitle() != null) {
            description.setVisibility(View.VISIBLE);
            description.setText(indicatorsStemexDetails.getTitle());
        } else {
            description.setVisibility(View.GONE);
        }
        // Estimated effort is in minutes, so 90 shows "1h 30min"; 0 or null hides the row.
        if (indicatorsStemexDetails.getEstimatedEffort() != null && indicatorsStemexDetails.getEstimatedEffort() != 0) {
            estimatedEffortContainer.setVisibility(View.VISIBLE);
            estimatedEffortLabel.setMinWidth((int) getResources().getDimension(R.dimen.min_width_2));
            estimatedEffortLabel.setText("Max Efforts\nper Activity");
            int hours = indicatorsStemexDetails.getEstimatedEffort() / 60;
            int minutes = indicatorsStemexDetails.getEstimatedEffort() % 60;
            estimatedEffortValue.setText(hours + "h" + " " + minutes + "min");
        } else {
            estimatedEffortContainer.setVisibility(View.GONE);
        }
        assignedByContainer.setVisibility(View.GONE);
        dueDateContainer.setVisibility(View.GONE);
        start_date_container.setVisibility(View.GONE);
        efforts.setVisibility(View.VISIBLE);
        effortsLabelTextView.setText(R.string.efforts);
        if (indicatorsStemexDetails.getEffortSum() != null && indicatorsStemexDetails.getEffortSum() != 0) {
            int hours = indicatorsStemexDetails.getEffortSum() / 60;
            int minutes = indicatorsStemexDetails.getEffortSum() % 60;
            efforts.setText(hours + "h" + " " + minutes + "min");
        } else {
            efforts.setText(R.string.none);
        }

        effortsLabelTextView.setMinWidth((int) getResources().getDimension(R.dimen.min_width_2));
        unit_label_text_view.setMinWidth((int) getResources().getDimension(R.dimen.min_width_2));
        dueDateLabel.setMinWidth((int) getResources().getDimension(R.dimen.min_width_2));

        // Each chip stays hidden when its flag is null, so changeState never receives a null from
        // these calls.
        if (indicatorsStemexDetails.getIsFollowed() != null) {
            followTv.setVisibility(View.VISIBLE);
            changeState(followTv, indicatorsStemexDetails.getIsFollowed());
        }
        if (indicatorsStemexDetails.isApproved()) {
            signedImageView.setVisibility(View.VISIBLE);
        } else {
            signedImageView.setVisibility(View.GONE);
        }

        if (indicatorsStemexDetails.getIsImportant() != null) {

            importantTv.setVisibility(View.VISIBLE);
            changeState(importantTv, indicatorsStemexDetails.getIsImportant());
        }

        // Key results skip the target row even when a target is set.
        if (indicatorsStemexDetails.getTargetValue() != null && scoreCardEntityType != 1) {
            unit_label_text_view.setText(R.string.target);
            unit_value_text_view.setText(String.format("%s %s", FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(indicatorsStemexDetails.getTargetValue().toPlainString())), indicatorsStemexDetails.getUnit()));
            layoutStatusUnit.setVisibility(View.VISIBLE);
        } else {
            layoutStatusUnit.setVisibility(View.GONE);
        }

        // A null actual value hides both the due-date and the start-date rows.
        if (indicatorsStemexDetails.getActualValue() != null) {
            dueDateLabel.setText(R.string.actual);
            dueDateValue.setText(String.format("%s %s", FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(indicatorsStemexDetails.getActualValue().toPlainString())), indicatorsStemexDetails.getUnit()));
            dueDateContainer.setVisibility(View.VISIBLE);
        } else {
            dueDateContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
        }

        if (indicatorsStemexDetails.getDueTargetValue() != null) {
            boardContainerLinearLayout.setVisibility(View.VISIBLE);
            boardLabel.setText(R.string.due_target);
            boardLabel.setMinWidth((int) getResources().getDimension(R.dimen.min_width_2));
            // Same "due / total unit" text as the key-result card; the total must be present
            // whenever a due target is.
            parentName.setText(String.format("%s / %s %s", FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(indicatorsStemexDetails.getDueTargetValue().toPlainString())), FormatsUtil.getInstance().valuesFormat().format(new BigDecimal(indicatorsStemexDetails.getTotalTargetValue().toPlainString())), indicatorsStemexDetails.getUnit()));
        } else {
            boardContainerLinearLayout.setVisibility(View.GONE);
        }

        if (indicatorsStemexDetails.getScoreNew() != null) {
            scoreTextView.setVisibility(View.VISIBLE);
            progressBarBackground.setVisibility(View.VISIBLE);
            statusContainer.setVisibility(View.VISIBLE);
            animateScoreCardCount(indicatorsStemexDetails.getScoreNew(), lineProgress, scoreTextView);
            // Places the stopper at the due-target share of the bar width
            captureGlobalLayout(progressBarBackground, () -> {
                float offset;
                int w = progressBarBackground.getWidth();
                float x = progressBarBackground.getTranslationX();

                BigDecimal percentage = null;
                // For example, due 30 of a total of 120 gives 0.25, so a 400 px bar puts the
                // stopper at 100 px. Without a usable total, the stopper stays at the bar's
                // translationX.
                if (indicatorsStemexDetails.getDueTargetValue() != null && indicatorsStemexDetails.getTotalTargetValue() != null && indicatorsStemexDetails.getTotalTargetValue().intValue() > 0) {
                    percentage = indicatorsStemexDetails.getDueTargetValue().divide(indicatorsStemexDetails.getTotalTargetValue(), 2, BigDecimal.ROUND_HALF_UP);
                }

                if (percentage != null) {
                    BigDecimal finalWidth = percentage.multiply(new BigDecimal(w));
                    offset = finalWidth.floatValue();
                } else {
                    offset = x;
                }

                ivStopper.setTranslationX(offset);
            });
        } else {
            scoreTextView.setVisibility(View.GONE);
            progressBarBackground.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the assignment, date, effort, score and chip views for backlog items, and leaves the
     * status row visible with its text hidden. It runs after setUpMainCardData, so these settings
     * override what that method showed.
     */
    private void setUpBackLogCardData() {
        assignedByContainer.setVisibility(View.GONE);
        effortsContainer.setVisibility(View.GONE);
        dueDateContainer.setVisibility(View.GONE);
        start_date_container.setVisibility(View.GONE);
        statusContainer.setVisibility(View.VISIBLE);
        statusTextView.setVisibility(View.GONE);
        scoreTextView.setVisibility(View.GONE);
        followTv.setVisibility(View.GONE);
        managedTv.setVisibility(View.GONE);
        progressBarBackground.setVisibility(View.GONE);
    }

    /**
     * EPM items show the efforts string from getEpmInfo as text, or the none string when it is
     * missing or empty, and always hide the assignment row. getEpmInfo must be non-null for
     * appType 3 details.
     */
    private void setUpEPMCardData() {
        if(indicatorsStemexDetails.getEpmInfo().getEfforts() != null
                && !indicatorsStemexDetails.getEpmInfo().getEfforts().isEmpty()) {
            efforts.setText(indicatorsStemexDetails.getEpmInfo().getEfforts());
        } else {
            efforts.setText(R.string.none);
        }
        assignedByContainer.setVisibility(View.GONE);
        effortsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when effort has been logged (a non-zero sum) or a start date is set; setStatue
     * uses it to show in progress instead of planned. For example, effortSum 0 with a start date
     * gives true, while a null effortSum and no start date give false. A null detail also gives
     * false.
     */
    private boolean checkIndicatorEffortAndStartDate(IndicatorStemexDetails indicatorsStemexDetails) {
        boolean updateInProgress = false;
        if (indicatorsStemexDetails != null) {
            if ((indicatorsStemexDetails.getEffortSum() != null && indicatorsStemexDetails.getEffortSum() != 0)) {
                updateInProgress = true;
            } else if (indicatorsStemexDetails.getStartDate() != null) {
                updateInProgress = true;
            }
        }
        return updateInProgress;
    }

    /**
     * Fills the card for regular activities. It caches the board id, shows estimated effort only
     * to the owner, adds tags and picks whose name appears in the assignment row. Then it formats
     * dates, sets the status text through two cascades where the first match wins, draws the score
     * bar and target marker, and marks overdue items. Finally it styles and wires the chips, fills
     * the effort row, and for shared activities turns rows into claim counters.
     */
    private void setUpMainCardData(IndicatorStemexDetails indicatorsStemexDetails) {
        collaborationBoardId = indicatorsStemexDetails.getCollaborationBoardId();
        // Only the owner sees estimated effort, given in minutes, so 150 shows "2h 30min".
        if (indicatorsStemexDetails.getEstimatedEffort() != null && indicatorsStemexDetails.getEstimatedEffort() != 0 && Objects.equals(indicatorsStemexDetails.getUserOwner().getUserId(), preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"))) {
            estimatedEffortLabel.setMaxWidth((int) getResources().getDimension(R.dimen.min_width));
            estimatedEffortContainer.setVisibility(View.VISIBLE);
            int hours = indicatorsStemexDetails.getEstimatedEffort() / 60;
            int minutes = indicatorsStemexDetails.getEstimatedEffort() % 60;
            estimatedEffortValue.setText(hours + "h" + " " + minutes + "min");
        } else {
            estimatedEffortContainer.setVisibility(View.GONE);
        }

        if (indicatorsStemexDetails.getTags() != null) {
            addTags(indicatorsStemexDetails.getTags());
        }

        // Following contexts label the row "assigned to" and show the owner; other contexts label
        // it "assigned by" and show the assigner. Either way the row is hidden for appType 1 or
        // when that person is the logged-in user.
        if (isFromFollowing || isFromNewAssignedFollowing) {
            assignedByLabel.setText(R.string.assigned_to);
            // Integer.equals compares by value here, and it needs getUserId to be non-null.
            if (appType == 1 || indicatorsStemexDetails.getUserOwner().getUserId().equals(preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"))) {
                assignedByContainer.setVisibility(View.GONE);
            } else {
                assignedByContainer.setVisibility(View.VISIBLE);
                assignedBy.setText(indicatorsStemexDetails.getUserOwner().getUserFirstName() + " " + indicatorsStemexDetails.getUserOwner().getUserLastName());
            }
        } else {
            assignedByLabel.setText(R.string.assigned_by);
            if (appType == 1 || indicatorsStemexDetails.getAssignedBy().getUserId().equals(preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"))) {
                assignedByContainer.setVisibility(View.GONE);
            } else {
                assignedByContainer.setVisibility(View.VISIBLE);
                assignedBy.setText(indicatorsStemexDetails.getAssignedBy().getUserFirstName() + " " + indicatorsStemexDetails.getAssignedBy().getUserLastName());

            }
        }

        if (indicatorsStemexDetails.getDescription() != null && !indicatorsStemexDetails.getDescription().isEmpty()) {
            description.setVisibility(View.VISIBLE);
            description.setText(indicatorsStemexDetails.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }


        dueDateValue.setVisibility(View.VISIBLE);
        dueDateLabel.setVisibility(View.VISIBLE);

        // Dates are formatted with the pattern dd MMM yyyy in the device configuration's locale.
        // Any failure, such as a null due date making format throw, is only logged, and the rows
        // keep whatever text they had.
        try {
            dueDateValue.setText(String.format("%s", new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale).format(indicatorsStemexDetails.getDueDate())));
            if (indicatorsStemexDetails.getParsedStartDate() != null) {
                start_date_container.setVisibility(View.VISIBLE);
                start_date_value_text_view.setText(String.format("%s", new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale).format(indicatorsStemexDetails.getParsedStartDate())));
            } else {
                start_date_container.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.d("Error", "setUpMainCardData: " + ex.getMessage());
        }

        Integer score = indicatorsStemexDetails.getScore();
        Integer status = indicatorsStemexDetails.getStatus();
        Integer assigneeStatus = indicatorsStemexDetails.getAssigneeStatus();
        boolean updateInProgress = checkIndicatorEffortAndStartDate(indicatorsStemexDetails);
        // The first match wins: new assignments show pending, then reassigned, then the
        // assignee-status handling for appType 0 with status 1, then the in-progress cases,
        // rejected, the no-score cases, in progress when scored, completed for status 2 and
        // cancelled for status 4. Status 1 with a null assigneeStatus falls through to the later
        // cases.
        if (isFromNewAssigned) {
            statusTextView.setText(R.string.pending);
            statusTextView.setTextColor(getResources().getColor(R.color.C8795b1));
        } else if (indicatorsStemexDetails.isReassigned()) {
            statusTextView.setText(getString(R.string.reassigned));
            statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));

        } else if (appType == 0 && status != null && status == 1 && indicatorsStemexDetails.getAssigneeStatus() != null) {
            setStatue(statusTextView, indicatorsStemexDetails, updateInProgress);

        } else if (appType == 1 && indicatorsStemexDetails.getActualValue() != null && status != null && status != 2 && status != 4) {
            statusTextView.setText(getResources().getString(R.string.in_progress));
            statusTextView.setTextColor(getResources().getColor(R.color.C00AEEF));
        } else if (appType == 0 && status != null && status == 1 && assigneeStatus != null && assigneeStatus == 1 && indicatorsStemexDetails.getActualValue() != null) {
            statusTextView.setText(getResources().getString(R.string.in_progress));
            statusTextView.setTextColor(getResources().getColor(R.color.C00AEEF));
        } else if (indicatorsStemexDetails.isRejected()) {
            statusTextView.setText(getString(R.string.rejected));
            statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));
        } else if (score == null && status != null && status != 2 && status != 4) {
            if (appType == 0) {
                setStatue(statusTextView, indicatorsStemexDetails, updateInProgress);
            } else {
                statusTextView.setText(getResources().getString(R.string.planned));
                statusTextView.setTextColor(getResources().getColor(R.color.C8795b1));
            }
        } else if (score != null && (status == null || (status != 2 && status != 4))) {
            statusTextView.setText(getResources().getString(R.string.in_progress));
            statusTextView.setTextColor(getResources().getColor(R.color.C00AEEF));
        } else if (status != null && status == 2) {
            statusTextView.setText(getResources().getString(R.string.completed_));
            statusTextView.setTextColor(getResources().getColor(R.color.C33ba70));
        } else if (status != null && status == 4) {
            statusTextView.setText(getResources().getString(R.string.cancelled));
            statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));
        }

        // A score draws the coloured bar through animateCount. With no score, 0% is shown and a
        // shorter status cascade runs again, which may replace the text set above; for example, a
        // non-empty EPM actual value shows in progress.
        if (score != null) {
            scoreTextView.setVisibility(View.VISIBLE);
            progressBarBackground.setVisibility(View.VISIBLE);
            animateCount(indicatorsStemexDetails, status != null ? status : 0, score, lineProgress, progressBarBackground, scoreTextView, statusTextView, false);
        } else {
            scoreTextView.setVisibility(View.VISIBLE);
            progressBarBackground.setVisibility(View.VISIBLE);
            showDefaultProgress(lineProgress.getContext(), scoreTextView, lineProgress, ivCurrentTarget, progressBarBackground, indicatorsStemexDetails);

            try {
                if (indicatorsStemexDetails.isReassigned()) {
                    statusTextView.setText(R.string.reassigned);
                    statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));
                } else if (appType == 1 && indicatorsStemexDetails.getActualValue() != null && status != null && status != 2 && status != 4 || (indicatorsStemexDetails.getEpmInfo() != null && indicatorsStemexDetails.getEpmInfo().getActual() != null && !indicatorsStemexDetails.getEpmInfo().getActual().isEmpty())) {
                    statusTextView.setText(getResources().getString(R.string.in_progress));
                    statusTextView.setTextColor(getResources().getColor(R.color.C00AEEF));
                }

                // For appType 0 with status 1 and a non-null assignee status, setStatue decides
                // once more and overrides the text set just above.
                if (appType == 0 && status != null && assigneeStatus != null && status == 1){
                    setStatue(statusTextView, indicatorsStemexDetails, updateInProgress);
                }else if(appType == 0 && status != null && assigneeStatus != null && status == 1 && assigneeStatus == 1 && indicatorsStemexDetails.getActualValue() != null) {
                    statusTextView.setText(getResources().getString(R.string.in_progress));
                    statusTextView.setTextColor(getResources().getColor(R.color.C00AEEF));
                } else if (indicatorsStemexDetails.isRejected()) {
                    statusTextView.setText(R.string.rejected);
                    statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));
                } else if (status != null && status == 2) {
                    statusTextView.setTextColor(getResources().getColor(R.color.C33ba70));
                    statusTextView.setText(getResources().getString(R.string.completed_));
                } else if (status != null && status == 4) {

                    statusTextView.setText(getResources().getString(R.string.cancelled));
                    statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));
                }
            } catch (Exception ex) {

            }
        }

        // The overdue label shows only when the due date has passed and the status is neither 2
        // nor 4. A null status or due date throws inside this block, and the catch clears the
        // label text. The text is " (number unit)" from the two timeSince helpers: 45 days late
        // gives 1.5 with the months string, and 10.7 days gives 10 with the days string.
        try {
            if (new Date().after(indicatorsStemexDetails.getDueDate())) {
                if (status != 2 && status != 4) {
                    overdueLeftTextView.setVisibility(View.VISIBLE);
                    overdueLeftTextView.setTextColor(getResources().getColor(R.color.CF15556));
                } else {
                    overdueLeftTextView.setVisibility(View.GONE);
                }

            } else {
                overdueLeftTextView.setVisibility(View.GONE);
            }
            // At most one fractional digit, with DecimalFormat's default HALF_EVEN rounding; for
            // example, 1.4583 prints as 1.5.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            // A result of 0, meaning less than one whole day late, hides the label again.
            if (timeSinceMySpaceNumber(indicatorsStemexDetails.getDueDate()) != 0 && new Date().after(indicatorsStemexDetails.getDueDate())) {
                if (status != 2 && status != 4) {
                    overdueLeftTextView.setVisibility(View.VISIBLE);
                    overdueLeftTextView.setText(String.format(" (%s %s)", String.format("%s", df.format(timeSinceMySpaceNumber(indicatorsStemexDetails.getDueDate()))), timeSinceMySpaceCalendar(indicatorsStemexDetails.getDueDate(), this)));
                } else {
                    overdueLeftTextView.setVisibility(View.GONE);
                }

            } else {
                overdueLeftTextView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            overdueLeftTextView.setText("");
        }

        // The follow and managed chips are forced visible in case an earlier backlog render hid
        // them. changeState then styles all three chips from the current flags.
        if (followTv.getVisibility() == View.GONE) {
            followTv.setVisibility(View.VISIBLE);
        }
        changeState(followTv, indicatorsStemexDetails.getIsFollowed());
        changeState(importantTv, indicatorsStemexDetails.getIsImportant());
        if (managedTv.getVisibility() == View.GONE) {
            managedTv.setVisibility(View.VISIBLE);
        }
        changeState(managedTv, indicatorsStemexDetails.isManaged());

        // Follow taps are only handled in the mine, following, new-assigned-following and backlog
        // contexts, and never for reassigned items or appType 3.
        if (isFromNewAssignedFollowing || isFromFollowing || isFromBackLog || isFromMine) {
            followTv.setOnClickListener(view -> {
                if (!indicatorsStemexDetails.isReassigned() && appType != 3) {
                    followUnFollow(Integer.parseInt(indicatorsStemexDetails.getId()), indicatorsStemexDetails.getIsFollowed());
                }
            });
        }

        // Only the creator can toggle importance; reassigned items, appType 3 and a missing user
        // id are ignored. The requested value is the inverse of the current model flag.
        importantTv.setOnClickListener(view -> {
            Integer userId = preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
            if (indicatorsStemexDetails.isReassigned() || appType == 3 || userId == null || userId.intValue() != indicatorsStemexDetails.getCreatedBy().getUserId()) {
                return;
            }
            updateImportantFlag(!indicatorsStemexDetails.getIsImportant());
        });

        // Without logged effort the row shows the none string, and type 2 items hide the row.
        // Logged minutes show as hours and minutes, so 75 gives "1h 15min".
        if (indicatorsStemexDetails.getEffortSum() == null || (indicatorsStemexDetails.getEffortSum() != null && indicatorsStemexDetails.getEffortSum() == 0)) {
            if (indicatorsStemexDetails.getType() != 2) {
                effortsContainer.setVisibility(View.VISIBLE);
            } else {
                effortsContainer.setVisibility(View.GONE);
            }
            efforts.setText(R.string.none);
        } else {
            effortsContainer.setVisibility(View.VISIBLE);
            int hours = indicatorsStemexDetails.getEffortSum() / 60;
            int minutes = indicatorsStemexDetails.getEffortSum() % 60;
            efforts.setText(hours + "h" + " " + minutes + "min");
        }

        int user = preferenceHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");

        // Shared activities reuse rows as counters. The efforts row becomes "Open" with started
        // plus not-started, and the cut-off row becomes "Closed" with completed plus cancelled;
        // counts 2, 3, 4 and 1 show Open 5 and Closed 5. The score and status rows are hidden, and
        // getSharedStats must be non-null.
        if (indicatorsStemexDetails.isShared()) {
            acceptButton.setText("Claim");
            decideLaterButton.setText("Decide Later");
            cutOffLabel.setText("Closed");
            cuttOffValue.setTextColor(ContextCompat.getColor(this, R.color.C303030));
            effortsLabelTextView.setText("Open");
            efforts.setTextColor(ContextCompat.getColor(this, R.color.C303030));
            efforts.setText("" + (indicatorsStemexDetails.getSharedStats().getStartedCount() + indicatorsStemexDetails.getSharedStats().getNotStartedCount()));
            cuttOffValue.setText("" + (indicatorsStemexDetails.getSharedStats().getCompletedCount() + indicatorsStemexDetails.getSharedStats().getCancelledCount()));

            // totalClaims is unboxed into an int here, and a null total-claims value counts as 0.
            Integer maxClaims = indicatorsStemexDetails.getMaxClaims();
            int totalClaims = indicatorsStemexDetails.getTotalClaims() != null ? indicatorsStemexDetails.getTotalClaims() : 0;
            // The sharer's own view, when not self-shared, shows the counters and the claim row.
            // Everyone else sees "Shared By", and a self-shared view also names the owner.
            if (!isSelfShared && indicatorsStemexDetails.getAssignedBy().getUserId() == user && indicatorsStemexDetails.getUserOwner().getUserId() == user) {
                effortsContainer.setVisibility(View.VISIBLE);
                cutoffDateContainer.setVisibility(View.VISIBLE);
                claimContainer.setVisibility(View.VISIBLE);
            } else {
                if (isSelfShared) {
                    assignedByContainer.setVisibility(View.VISIBLE);
                    assignedBy.setText(indicatorsStemexDetails.getUserOwner().getUserFirstName() + " " + indicatorsStemexDetails.getUserOwner().getUserLastName());
                }
                assignedByLabel.setText("Shared By");
                effortsContainer.setVisibility(View.GONE);
                cutoffDateContainer.setVisibility(View.GONE);
                claimContainer.setVisibility(View.GONE);
            }

            // Claim text: 0 claims with a maximum of 0 shows "0", no maximum shows just the count,
            // and otherwise it is "count/max", such as "2/5".
            if (totalClaims == 0 && maxClaims != null && maxClaims == 0) {
                claimTextView.setText("" + 0);
            } else if (maxClaims == null) {
                claimTextView.setText("" + totalClaims);
            } else {
                claimTextView.setText("" + totalClaims + "/" + maxClaims);
            }
            scoreTextView.setVisibility(View.GONE);
            progressBarBackground.setVisibility(View.GONE);
            statusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the score bar and label by band and sets the progress to the score. 0 to 50 is red,
     * 51 to 69 orange, and everything else, including 70 and above and negative values, the apple
     * colour. For example, 65 is orange and prints 65 followed by the percent string. A null score
     * throws on unboxing.
     */
    public void animateScoreCardCount(final Integer score, LinearProgressIndicator lineProgress, TextView scoreTextView) {
        Context context = lineProgress.getContext();

        if (score >= 0 && score <= 50) {
            lineProgress.setIndicatorColor(ContextCompat.getColor(context, R.color.Red));
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
            scoreTextView.setTextColor(context.getResources().getColor(R.color.Red));
        } else if (score > 50 && score < 70) {
            lineProgress.setIndicatorColor(ContextCompat.getColor(context, R.color.Orange));
            scoreTextView.setTextColor(context.getResources().getColor(R.color.Orange));
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
        } else {
            lineProgress.setIndicatorColor(ContextCompat.getColor(context, R.color.colorApple));
            scoreTextView.setTextColor(context.getResources().getColor(R.color.colorApple));
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
        }
        lineProgress.setProgress(score);
    }


    /**
     * Maps assigneeStatus: 1 is planned, or in progress when updateInProgress is set, both in the
     * C8795b1 colour; 2 is declined in the Ceb487f colour; anything else is pending.
     * getAssigneeStatus is unboxed for the comparisons, so it has to be non-null.
     */
    private void setStatue(TextView statusTextView, IndicatorStemexDetails indicatorsStemexDetails, boolean updateInProgress) {
        if (indicatorsStemexDetails.getAssigneeStatus() == 1) {
            if (!updateInProgress) {
                statusTextView.setText(getResources().getString(R.string.planned));
            } else {
                statusTextView.setText(getResources().getString(R.string.in_progress));
            }
            statusTextView.setTextColor(getResources().getColor(R.color.C8795b1));
        } else if (indicatorsStemexDetails.getAssigneeStatus() == 2) {
            statusTextView.setText(getResources().getString(R.string.declined));
            statusTextView.setTextColor(getResources().getColor(R.color.Ceb487f));
        } else {
            statusTextView.setText(getResources().getString(R.string.pending));
            statusTextView.setTextColor(getResources().getColor(R.color.C8795b1));
        }
    }

    /**
     * A non-negative score with both actual and target values gets its colour from
     * getProgressColor, based on the start date, due date, actual and target, and sets the bar's
     * progress to the score. Otherwise the 0% default is shown. The target marker is placed in
     * both cases.
     */
    public void animateCount(IndicatorStemexDetails indicatorsStemexDetails, int status, final int score, LinearProgressIndicator lineProgress, FrameLayout progressBarBackground, TextView scoreTextView, TextView statusTextView, boolean isFromScoreCard) {
        Context context = lineProgress.getContext();

        if (score >= 0 && indicatorsStemexDetails.getActualValue() != null && indicatorsStemexDetails.getTargetValue() != null) {
            int color = IndicatorKTXKt.getProgressColor(context, indicatorsStemexDetails.getParsedStartDate(), indicatorsStemexDetails.getDueDate(), indicatorsStemexDetails.getActualValue(), indicatorsStemexDetails.getTargetValue());
            scoreTextView.setTextColor(color);
            scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", score, context.getResources().getString(R.string.percent)));
            lineProgress.setIndicatorColor(color);
            lineProgress.setProgress(score);
        } else {
            showDefaultProgress(context, scoreTextView, lineProgress, ivCurrentTarget, progressBarBackground, indicatorsStemexDetails);
        }

        setPointOnProgress(ivCurrentTarget, progressBarBackground, indicatorsStemexDetails);
    }

    /**
     * Once the bar has been laid out, places the current-target marker where progress is expected
     * by now. The marker starts hidden and appears only when there is a start date and a target
     * value. Before the due date, the expected work is the target scaled by the days since the
     * start over the days from start to due, rounded; otherwise it is the full target.
     */
    private void setPointOnProgress(CardView ivCurrentTarget, FrameLayout pb, IndicatorStemexDetails indicatorsStemexDetails) {
        /*Set Point on Progress (Result/Measure)*/
        if (pb.getVisibility() == View.VISIBLE) {
            captureGlobalLayout(pb, () -> {
                float offset;
                int w = pb.getWidth();
                float x = pb.getTranslationX();

                ivCurrentTarget.setVisibility(View.GONE);
                if (indicatorsStemexDetails.getParsedStartDate() != null && indicatorsStemexDetails.getTargetValue() != null) {
                    float totalWork = indicatorsStemexDetails.getTargetValue().floatValue();
                    if (indicatorsStemexDetails.getDueDate() != null && (Calendar.getInstance().getTime().before(indicatorsStemexDetails.getDueDate()))) {
                        long totalDays = DateTimeUtils
                                .daysBetween(indicatorsStemexDetails.getParsedStartDate(), indicatorsStemexDetails.getDueDate());
                        long remainingDays = DateTimeUtils
                                .daysBetween(indicatorsStemexDetails.getParsedStartDate(), Calendar.getInstance().getTime());

                        // If daysBetween gives 40 from start to due and 10 from start to now, a
                        // target of 100 becomes round(100 × 10 / 40) = 25.
                        totalWork = Math.round(totalWork * remainingDays * 1.0 / totalDays);
                    }

                    // The share is capped at 1; 25 of 100 gives 0.25, so a 400 px bar at
                    // translation 0 puts the marker at 100 px.
                    float percentage = totalWork > indicatorsStemexDetails.getTargetValue().floatValue() ? 1 : totalWork / indicatorsStemexDetails.getTargetValue().floatValue();

                    // At the full share, the marker is shifted left by its own width, so it ends
                    // at the bar's right edge rather than past it.
                    offset = percentage == 1 ? -ivCurrentTarget.getWidth() : 0;
                    ivCurrentTarget.setTranslationX(w * percentage + x + offset);
                    ivCurrentTarget.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Shows a 0% label in orange and an empty bar, then still places the target marker.
     */
    private void showDefaultProgress(Context context, TextView scoreTextView, LinearProgressIndicator lineProgress, CardView ivCurrentTarget, FrameLayout pb, IndicatorStemexDetails indicatorsStemexDetails) {
        scoreTextView.setTextColor(context.getResources().getColor(R.color.Orange));
        scoreTextView.setText(String.format(context.getResources().getConfiguration().locale, "%d%s", 0, context.getResources().getString(R.string.percent)));
        lineProgress.setProgress(0);
        setPointOnProgress(ivCurrentTarget, pb, indicatorsStemexDetails);
    }

    /**
     * Returns how far myDate lies from now as one number, and timeSinceMySpaceCalendar names its
     * unit. The date is formatted without milliseconds and parsed back, so only whole seconds
     * count. From 365 days on it returns fractional years, from 30 days fractional months, and
     * below that whole days; 45 days gives 1.5 and 400 days about 1.1. A null date leaves nothing
     * to parse, and the resulting exception reaches the caller.
     */
    public float timeSinceMySpaceNumber(Date myDate) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        TimeZone tz = TimeZone.getDefault();
        sdf.setTimeZone(tz);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        TimeZone tz1 = TimeZone.getDefault();
        sdf1.setTimeZone(tz1);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        TimeZone tz2 = TimeZone.getDefault();
        sdf2.setTimeZone(tz2);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        TimeZone tz3 = TimeZone.getDefault();
        sdf3.setTimeZone(tz3);

        Date date = null;
        String newdate = null;
        try {
            // Only a null date makes format throw here; the later formatters are tried only when
            // the previous attempt left newdate null.
            newdate = sdf.format(myDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (newdate == null) {
            try {
                newdate = sdf1.format(myDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (newdate == null) {
            try {
                newdate = sdf2.format(myDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (newdate == null) {
            try {
                newdate = sdf3.format(myDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Each parse falls through to the next pattern only when the previous one failed and
            // left date null.
            date = sdf.parse(newdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) {
            try {
                date = sdf1.parse(newdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (date == null) {
            try {
                date = sdf2.parse(newdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (date == null) {
            try {
                date = sdf3.parse(newdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The absolute difference makes dates in the past and in the future give the same value.
        long l = System.currentTimeMillis() - date.getTime();

        long diffInSeconds;
        float diffInMinutes, diffInHours, diffInDays;

        // Seconds are whole, then minutes, hours and days are floats; for example, 3888000000 ms
        // is 45.0 days.
        diffInSeconds = Math.abs(l / 1000);

        diffInMinutes = Math.abs(diffInSeconds / 60.0F);

        diffInHours = Math.abs(diffInMinutes / 60.0F);

        diffInDays = Math.abs(diffInHours / 24.0F);


        float strr = diffInDays;
        if (strr >= 365) {
            strr = strr / 365;
        } else if (strr >= 30) {
            strr = strr / 30;
        } else {
            // Under 30 days the value is cut to whole days: 10.7 becomes 10, and less than one day
            // becomes 0.
            strr = (int) strr;
        }

        return Math.abs(strr);
    }

    /**
     * Picks the unit word that goes with timeSinceMySpaceNumber. Under 30 days it uses the days
     * string. From 30 days up to months < 365 it uses month or months. Once days / 365 reaches 1,
     * which is 365 days, it uses year or years, up to 100 years. Later checks overwrite earlier
     * ones, so the largest matching unit wins.
     */
    public String timeSinceMySpaceCalendar(Date dateFormat, Context c) {
        // Formats and re-parses the date exactly as timeSinceMySpaceNumber does, so both helpers
        // work from the same day count.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        TimeZone tz = TimeZone.getDefault();
        sdf.setTimeZone(tz);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        TimeZone tz1 = TimeZone.getDefault();
        sdf1.setTimeZone(tz1);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        TimeZone tz2 = TimeZone.getDefault();
        sdf2.setTimeZone(tz2);
        SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        TimeZone tz3 = TimeZone.getDefault();
        sdf3.setTimeZone(tz3);

        Date date = null;
        String newdate = null;
        try {
            newdate = sdf.format(dateFormat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (newdate == null) {
            try {
                newdate = sdf1.format(dateFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (newdate == null) {
            try {
                newdate = sdf2.format(dateFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (newdate == null) {
            try {
                newdate = sdf3.format(dateFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            date = sdf.parse(newdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date == null) {
            try {
                date = sdf1.parse(newdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (date == null) {
            try {
                date = sdf2.parse(newdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (date == null) {
            try {
                date = sdf3.parse(newdate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String text = "";
        String str;
        // Uses the same absolute day count as timeSinceMySpaceNumber, with fractions kept, so
        // exact equality with 1 for a month or a year is rare. For example, 45 days gives months
        // 1.5 and the months string, and 400 days gives years of about 1.1 and the years string.
        long l = System.currentTimeMillis() - date.getTime();

        long diffInSeconds;
        float diffInMinutes, diffInHours, diffInDays;

        diffInSeconds = Math.abs(l / 1000);

        diffInMinutes = Math.abs(diffInSeconds / 60.0F);

        diffInHours = Math.abs(diffInMinutes / 60.0F);

        diffInDays = Math.abs(diffInHours / 24.0F);

        float strr = diffInDays;
        // Below 1 day, and from 365 days on, the else branch still picks the days string; the
        // month and year checks below may then replace it.
        if (strr < 365 && strr >= 1) {
            if (strr == 1) {
                text = String.format(getResources().getString(R.string.days_));
            } else {
                text = String.format(getResources().getString(R.string.days_));
            }

        } else {
            str = String.format(getResources().getString(R.string.days_));

            text = str;
        }

        float months = Math.abs(strr / 30);
        if (months < 365 && months >= 1) {
            if (months == 1) {
                text = String.format(getResources().getString(R.string.month));
            } else {
                text = String.format(getResources().getString(R.string.months));
            }
        }

        float years = Math.abs(strr / 365);
        if (years < 100 && years >= 1) {
            if (years == 1) {
                text = String.format(getResources().getString(R.string.year));
            } else {
                text = String.format(getResources().getString(R.string.years));
            }
        }
        return text;
    }

    /**
     * Only RESULT_OK results act, and each marks the screen changed. 1210 (reject) and 1226
     * (reassign) finish with RESULT_OK. 1216, 1211, 1196, 1 and 3 reload the detail: 1216 always
     * leaves backlog mode, 1196 leaves it only when in backlog mode, and 1 and 3 also set
     * RESULT_OK. 1197 reloads, and the board picker code sends the move request. The share results
     * 1234 and 1235 are handled after this chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            isThisScreenUpdated = true;
            if (requestCode == 1210) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (requestCode == 1216
                    || requestCode == 1211
                    || requestCode == 1196
                    || requestCode == 1
                    || requestCode == 3
            ) {
                if (requestCode == 1216) {
                    isFromBackLog = false;
                } else if (requestCode == 1 || requestCode == 3) {
                    setResult(Activity.RESULT_OK);
                } else if (requestCode == 1196 && isFromBackLog) {
                    isFromBackLog = false;
                }
                getIndicatorDetailsStemex(indicatorId);
            } else if (requestCode == 1226) {
                setResult(Activity.RESULT_OK);
                finish();
            }else if(requestCode == 1197){
                getIndicatorDetailsStemex(indicatorId);
            } else if (requestCode == ADD_ACTIVITY_TO_BOARD_CODE) {
                // The picker returns BOARD_ID, with -1 as default; -1 or a missing detail sends
                // nothing. The board id is written into the model before the request, and a toast
                // message is shown when the helper calls back.
                collaborationBoardId = data.getIntExtra("BOARD_ID", -1);

                if (indicatorsStemexDetails != null && collaborationBoardId != -1) {
                    indicatorsStemexDetails.setCollaborationBoardId(collaborationBoardId);
                    IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
                    CollaborationBoardAPIHelper collaborationBoardAPIHelper = new CollaborationBoardAPIHelper();
                    collaborationBoardAPIHelper.addActivityToBoard(new CollaborationBoardMoveActivityBody(Integer.parseInt(indicatorsStemexDetails.getId()), collaborationBoardId), responseData -> {
                        IndicatorKTXKt.hideProgress();
                        IndicatorKTXKt.showError(ActivityDetailsActivity.this, new com.lormetra.indicators.utils.java.Error(ErrorType.TOAST, getString(R.string.add_to_board_msg)));
                        return null;
                    });
                }
            }


            // The returned sharedIds replace the share list through the collaborator overload of
            // updateActivity, which reloads the detail on success and still sends the due date.
            if (requestCode == 1235 || requestCode == 1234) {
                updateActivity(data.getIntegerArrayListExtra("sharedIds"), indicatorsStemexDetails.getIsImportant(), indicatorsStemexDetails.getIsFollowed(), false);
            }
        }
    }

    /**
     * Routes the three-dot tap. Backlog items get their own sheet; others get the role-based sheet
     * for the loaded detail, which must be non-null by then.
     */
    public void showAttachmentOptions() {
        if (isFromBackLog) {
            showBackLogAttachmentOptionsSheet();
        } else {
            showAttachmentOptionsSheet(indicatorsStemexDetails);
        }
    }

    /**
     * Asks before deleting. The positive button sends the model's id and action to the EngPro or
     * the default DoAction endpoint by appType, and finishes with RESULT_OK on success. Every
     * caller in this class builds the model from the activity's id with 3 as the action argument.
     */
    private void deleteActivity(MeasureUpdateActualValueModel measureUpdateActualValueModel) {
        ConfirmationSSDialogFragment fragment = ConfirmationSSDialogFragment.newInstance(indicatorsStemexDetails.getDescription(), "Are you sure you want to delete this activity?", "Confirm", "Cancel", false);
        fragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
                String API_CALL;
                if (appType == 1) {
                    API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/EngPro/DoAction");
                } else {
                    API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/Indicator/DoAction");
                }
                APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().doActionStemexIndicator(API_CALL, preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", measureUpdateActualValueModel.getIndicatorId(), measureUpdateActualValueModel.getAction()), new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful()) {
                            IndicatorKTXKt.hideProgress();
                            isThisScreenUpdated = true;
                            setResult(Activity.RESULT_OK);
                            finish();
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

            @Override
            public void onNegativeClicked() {
                fragment.dismiss();
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens AddActivityFollowing in edit, reassign and assigned mode with the detail. RESULT_OK
     * under 1226 finishes this screen with RESULT_OK as well.
     */
    private void reAssignActivity() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_FOR_EDIT", true);
        bundle.putBoolean("IS_FOR_REASSIGN", true);
        bundle.putBoolean("IS_ASSIGNED", true);
        bundle.putSerializable("ACTIVITY_DETAIL", indicatorsStemexDetails);
        startActivityForResult(AddActivityFollowing.Companion.getStarterIntent(this, bundle), 1226);
    }

    /**
     * Reopens the item by sending a model built from the id, null, the id again and 1 through
     * updatedActualValue, which finishes on success.
     */
    private void reOpenActivity() {
        MeasureUpdateActualValueModel measureUpdateActualValueModel = new MeasureUpdateActualValueModel(Integer.parseInt(indicatorsStemexDetails.getId()), null, Integer.parseInt(indicatorsStemexDetails.getId()), 1);
        updatedActualValue(measureUpdateActualValueModel);

    }

    /**
     * Opens LogActualActivity with logActual false, the isComplete and isCancel flags and an
     * UnGrouped built the same way as makeObject; RESULT_OK under 1196 reloads the detail. Items
     * already at status 2 or 4 get the not-allowed dialog instead, which leaves this screen open.
     * getStatus is unboxed for the check, so it must be non-null.
     */
    private void completeOrCancelActivity(boolean isComplete, boolean isCancel) {
        if (indicatorsStemexDetails.getStatus() != 2 && indicatorsStemexDetails.getStatus() != 4) {
            UnGrouped unGrouped = new UnGrouped();
            unGrouped.setId(Integer.parseInt(indicatorsStemexDetails.getId()));
            unGrouped.setEffortInHour(indicatorsStemexDetails.getEffortInHour());
            unGrouped.setEffortInMinutes(indicatorsStemexDetails.getEffortInMinute());
            unGrouped.setEffortSum(indicatorsStemexDetails.getEffortSum());
            unGrouped.setEffortInHour(indicatorsStemexDetails.getEffortInHour());
            unGrouped.setTargetValue(indicatorsStemexDetails.getTargetValue());
            unGrouped.setActualValue(indicatorsStemexDetails.getActualValue());
            unGrouped.setDueDate(indicatorsStemexDetails.dueDate);
            unGrouped.setCreatedBy(indicatorsStemexDetails.getCreatedBy());
            unGrouped.setDescription(indicatorsStemexDetails.getDescription());
            unGrouped.setParentBoardId(indicatorsStemexDetails.getParentBoardId());
            unGrouped.setParentBoardName(indicatorsStemexDetails.getParentBoardName());
            unGrouped.setScore(indicatorsStemexDetails.getScore());
            unGrouped.setStatus(indicatorsStemexDetails.getStatus());
            unGrouped.setAppType(appType);
            if (indicatorsStemexDetails.getTacticTacticId() != null) {
                unGrouped.setTitle(indicatorsStemexDetails.getTactic().getTacticTitle());
            }
            if (indicatorsStemexDetails.getTacticTacticId() != null && indicatorsStemexDetails.getTactic().getUnit() != null && !indicatorsStemexDetails.getTactic().getUnit().isEmpty()) {
                unGrouped.setUnit(indicatorsStemexDetails.getTactic().getUnit());
            } else {
                if (indicatorsStemexDetails.getUnit() != null && !indicatorsStemexDetails.getUnit().isEmpty()) {

                    unGrouped.setUnit(indicatorsStemexDetails.getUnit());
                }
            }

            unGrouped.setUserOwner(indicatorsStemexDetails.getUserOwner());
            unGrouped.setImportant(indicatorsStemexDetails.getIsImportant());
            unGrouped.setCreatedByUserId(indicatorsStemexDetails.getCreatedByUserId());

            Intent logActualIntent = new Intent(ActivityDetailsActivity.this, LogActualActivity.class);
            logActualIntent.putExtra("StemexObject", unGrouped);
            logActualIntent.putExtra("logActual", false);
            logActualIntent.putExtra("groupType", 0);
            logActualIntent.putExtra("isComplete", isComplete);
            logActualIntent.putExtra("isCancel", isCancel);
            startActivityForResult(logActualIntent, 1196);
        } else {
            showActionCantBePerformedDialog(false);
        }
    }

    /**
     * Sends the whole activity back through the Update endpoint as multipart fields, with the
     * given important and followed values. The due date is left out when isDueDateNull is set or
     * the screen is in backlog mode. Every caller in this class passes isDueDateNull true and
     * apiCalledByIsImportantCall false, which is how return to backlog sends no due date and then
     * finishes with RESULT_OK.
     */
    private void updateActivity(boolean isImportant, boolean isFollowed, boolean isDueDateNull, boolean apiCalledByIsImportantCall) {
        HashMap<String, RequestBody> attachmentMap = new HashMap<>();
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getId());

        RequestBody desccription = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getDescription());
        RequestBody dueDate = !isDueDateNull && !isFromBackLog ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.dueDate) : null;
        RequestBody startDate = indicatorsStemexDetails.getStartDate() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getStartDate()) : null;
        RequestBody isImportantReq = RequestBody.create(MediaType.parse("text/plain"), isImportant + "");
        RequestBody isFollowedReq = RequestBody.create(MediaType.parse("text/plain"), isFollowed + "");
        RequestBody unit = indicatorsStemexDetails.getUnit() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getUnit()) : null;
        RequestBody note = indicatorsStemexDetails.getNote() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getNote()) : null;
        RequestBody boardId = indicatorsStemexDetails.getParentBoardId() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getParentBoardId() + "") : null;
        RequestBody tacticId = indicatorsStemexDetails.getTacticTacticId() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getTacticTacticId() + "") : null;
        RequestBody ownerId = indicatorsStemexDetails.getUserOwner() != null && indicatorsStemexDetails.getUserOwner().getUserId() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getUserOwner().getUserId() + "") : null;
        RequestBody doneValue = indicatorsStemexDetails.getEspId() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getEspId() + "") : null;
        RequestBody toBeDoneValue = indicatorsStemexDetails.getEspRequestName() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getEspRequestName() + "") : null;
        RequestBody lastDoneValue = indicatorsStemexDetails.getEspRequestNumber() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getEspRequestNumber() + "") : null;
        RequestBody weight = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getWeight() + "");
        RequestBody condition = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getCondition() + "");
        RequestBody actualValue = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getActualValue() + "");
        RequestBody targetValue = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getTargetValue() + "");
        RequestBody maxEffort = indicatorsStemexDetails.getEstimatedEffort() != null && indicatorsStemexDetails.getEstimatedEffort() != 0 ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getEstimatedEffort() + "") : null;
        HashMap<String, Integer> attachmentMap1 = new HashMap<>();
        HashMap<String, String> shareIds = new HashMap<>();
        // Only ids other than -1 are sent, but each key keeps its list position, so ids [7, -1, 9]
        // become ShareWithIds[0]=7 and ShareWithIds[2]=9.
        if (indicatorsStemexDetails.isShared() && indicatorsStemexDetails.getShareWithUsersModels() != null && indicatorsStemexDetails.getShareWithUsersModels().size() > 0) {
            for (int i = 0; i < indicatorsStemexDetails.getShareWithUsersModels().size(); i++) {
                if (indicatorsStemexDetails.getShareWithUsersModels().get(i).getId() != -1) {
                    String index = "ShareWithIds[" + i + "]";
                    shareIds.put(index, indicatorsStemexDetails.getShareWithUsersModels().get(i).getId().toString());
                }
            }
        }

        IndicatorKTXKt.showProgress(this);
        String API_CALL;
        if (appType == 1) {
            API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/EngPro/Update");
        } else {
            API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/Update");
        }
        // Optional fields are passed as null when absent, and sources and tags are flattened by
        // getSourceMap and getTagMap.
        Call<BaseResponse> apiCall1 = RestClient.Companion.getDefaultClient().updateStemexeIndicator(API_CALL, id, preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", attachmentMap, desccription, dueDate, isImportant, isFollowed, unit, note, boardId, tacticId, ownerId, attachmentMap1, weight, condition, actualValue, targetValue, maxEffort, null, null, null, null, null, null, false, null, null, shareIds, indicatorsStemexDetails.isShared(), indicatorsStemexDetails.getMaxClaims(), startDate, getSourceMap(), getTagMap(), indicatorsStemexDetails.getType(), indicatorsStemexDetails.getTimeOffCategory(), indicatorsStemexDetails.getTargetValueType(), indicatorsStemexDetails.getCollaborationBoardId(), indicatorsStemexDetails.getDistributionType(), new HashMap<>());
        APIHelper.enqueueWithRetry(apiCall1, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    BaseResponse objectsResponse = response.body();
                    // The chip and the model flag change only after responseCode 2000 with a
                    // non-null result.
                    if (objectsResponse != null && objectsResponse.responseCode == 2000) {
                        if (objectsResponse.responseResult != null) {
                            changeState(importantTv, isImportant);
                            if (apiCalledByIsImportantCall) {
                                isThisScreenUpdated = true;
                            }
                            indicatorsStemexDetails.setIsImportant(isImportant);
                            if (isDueDateNull) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Toggles importance on the EngPro or the default endpoint by appType, sending only the id.
     * The requested value isImportant is applied to the chip and the model only after responseCode
     * 2000 with a non-null result.
     */
    private void updateImportantFlag(boolean isImportant) {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
        String API_CALL;
        if (appType == 1) {
            API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/EngPro/ToggleImportant");
        } else {
            API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/ToggleImportant");
        }

        Call<BaseResponse> apiCall = RestClient.Companion.getDefaultClient()
                .updateIsImpoertentIndicator(API_CALL, indicatorsStemexDetails.getId(),
                        preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*");

        APIHelper.enqueueWithRetry(apiCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.responseCode != null && baseResponse.responseCode == 2000) {
                        if (baseResponse.responseResult != null) {
                            changeState(importantTv, isImportant);
                            indicatorsStemexDetails.setIsImportant(isImportant);
                            isThisScreenUpdated = true;
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Shows a one-button dialog whose two button callbacks behave the same. With isFinishActivity
     * the message is "Unauthorized" and closing the dialog finishes the screen. Without it,
     * action_can_be_performed is shown and the dialog only dismisses.
     */
    private void showActionCantBePerformedDialog(boolean isFinishActivity) {
        ConfirmationSSDialogFragment fragment = ConfirmationSSDialogFragment.newInstance("", !isFinishActivity ? getString(R.string.action_can_be_performed) : "Unauthorized", getString(R.string.dialog_btn_positive_ok), "");
        fragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                if (isFinishActivity) {
                    fragment.dismiss();
                    finish();
                } else {
                    fragment.dismiss();
                }

            }

            @Override
            public void onNegativeClicked() {
                if (isFinishActivity) {
                    fragment.dismiss();
                    finish();
                } else {
                    fragment.dismiss();
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Sends the model's fields to the EngPro or the default actual-value endpoint by appType.
     * Success marks the screen changed and finishes with RESULT_OK.
     */
    private void updatedActualValue(final MeasureUpdateActualValueModel measureUpdateActualValueModel) {
        IndicatorKTXKt.showProgress(ActivityDetailsActivity.this);
        APIHelper.enqueueWithRetry(appType == 1 ? RestClient.Companion.getDefaultClient().updateEngProActualValueStemexIndicator(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", measureUpdateActualValueModel.getIndicatorId(), measureUpdateActualValueModel.getActualValue(), measureUpdateActualValueModel.getDueDate(), measureUpdateActualValueModel.getEffortInHour(), measureUpdateActualValueModel.getEffortInMinutes(), measureUpdateActualValueModel.getCommentText(), measureUpdateActualValueModel.getStatus(), measureUpdateActualValueModel.getStartTime(), measureUpdateActualValueModel.getEndTime()) :

                RestClient.Companion.getDefaultClient().updateActualValueStemexIndicator(preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", measureUpdateActualValueModel.getIndicatorId(), measureUpdateActualValueModel.getActualValue(), measureUpdateActualValueModel.getDueDate(), measureUpdateActualValueModel.getEffortInHour(), measureUpdateActualValueModel.getEffortInMinutes(), measureUpdateActualValueModel.getCommentText(), measureUpdateActualValueModel.getStatus(), measureUpdateActualValueModel.getStartTime(), measureUpdateActualValueModel.getEndTime()), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    isThisScreenUpdated = true;
                    IndicatorKTXKt.hideProgress();
                    setResult(Activity.RESULT_OK);
                    finish();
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

    /**
     * Saves a new collaborator list. It works like the other updateActivity, but always uses the
     * default Update endpoint, lets only isDueDateNull control the due date, and takes the share
     * ids from collaborators. Success reloads the detail instead of finishing.
     */
    private void updateActivity(ArrayList<Integer> collaborators, boolean isImportant, boolean isFollowed, boolean isDueDateNull) {
        HashMap<String, RequestBody> attachmentMap = new HashMap<>();
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getId());

        RequestBody desccription = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getDescription());
        RequestBody dueDate = !isDueDateNull ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.dueDate) : null;
        RequestBody startDate = indicatorsStemexDetails.getStartDate() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getStartDate()) : null;
        System.out.println("DueDate" + indicatorsStemexDetails.dueDate);
        RequestBody isImportantReq = RequestBody.create(MediaType.parse("text/plain"), isImportant + "");
        RequestBody isFollowedReq = RequestBody.create(MediaType.parse("text/plain"), isFollowed + "");
        RequestBody unit = indicatorsStemexDetails.getUnit() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getUnit()) : null;
        RequestBody note = indicatorsStemexDetails.getNote() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getNote()) : null;
        RequestBody boardId = indicatorsStemexDetails.getParentBoardId() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getParentBoardId() + "") : null;
        RequestBody tacticId = indicatorsStemexDetails.getTacticTacticId() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getTacticTacticId() + "") : null;
        RequestBody ownerId = indicatorsStemexDetails.getUserOwner() != null && indicatorsStemexDetails.getUserOwner().getUserId() != null ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getUserOwner().getUserId() + "") : null;
        RequestBody weight = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getWeight() + "");
        RequestBody condition = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getCondition() + "");
        RequestBody actualValue = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getActualValue() + "");
        RequestBody targetValue = RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getTargetValue() + "");
        RequestBody maxEffort = indicatorsStemexDetails.getEstimatedEffort() != null && indicatorsStemexDetails.getEstimatedEffort() != 0 ? RequestBody.create(MediaType.parse("text/plain"), indicatorsStemexDetails.getEstimatedEffort() + "") : null;
        HashMap<String, Integer> attachmentMap1 = new HashMap<>();
        HashMap<String, String> shareIds = new HashMap<>();
        // -1 entries are skipped but keep their index in the key, as in the other overload; a null
        // or empty list sends no share ids.
        if (collaborators != null && collaborators.size() > 0) {
            for (int i = 0; i < collaborators.size(); i++) {
                if (collaborators.get(i) != -1) {
                    String index = "ShareWithIds[" + i + "]";
                    shareIds.put(index, collaborators.get(i).toString());
                }
            }
        }

        IndicatorKTXKt.showProgress(this);
        String API_CALL;

        API_CALL = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/Update");

        Call<BaseResponse> apiCall1 = RestClient.Companion.getDefaultClient().updateStemexeIndicator(API_CALL, id, preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", attachmentMap, desccription, dueDate, isImportant, isFollowed, unit, note, boardId, tacticId, ownerId, attachmentMap1, weight, condition, actualValue, targetValue, maxEffort, null, null, null, null, null, null, false, null, null, shareIds, indicatorsStemexDetails.isShared(), indicatorsStemexDetails.getMaxClaims(), startDate, getSourceMap(), getTagMap(), indicatorsStemexDetails.getType(), indicatorsStemexDetails.getTimeOffCategory(), indicatorsStemexDetails.getTargetValueType(), indicatorsStemexDetails.getCollaborationBoardId(), indicatorsStemexDetails.getDistributionType(), new HashMap<>());
        APIHelper.enqueueWithRetry(apiCall1, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    BaseResponse objectsResponse = response.body();
                    if (objectsResponse != null && objectsResponse.responseCode == 2000) {
                        if (objectsResponse.responseResult != null) {
                            getIndicatorDetailsStemex(indicatorsStemexDetails.getId());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Flattens the source-system list into indexed form fields such as
     * "Sources[0].SourceSystemId". Values checked for null here are sent as empty strings, and an
     * absent list gives an empty map.
     */
    private HashMap<String, String> getSourceMap() {
        HashMap<String, String> sourceMap = new HashMap<>();
        if (indicatorsStemexDetails.getSourceSystemList() != null) {
            for (int i = 0; i < indicatorsStemexDetails.getSourceSystemList().size(); i++) {
                SourceSystem model = indicatorsStemexDetails.getSourceSystemList().get(i);
                sourceMap.put("Sources[" + i + "].SourceSystemId", String.valueOf(model.getSourceSystemId()));
                sourceMap.put("Sources[" + i + "].SourceTenantId", model.getSourceTenantId() != null ? String.valueOf(model.getSourceTenantId()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeId", String.valueOf(model.getSourceObjectTypeId()));
                sourceMap.put("Sources[" + i + "].SourceObjectId", model.getSourceObjectId() != null ? String.valueOf(model.getSourceObjectId()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectIdLevel2", model.getSourceObjectIdLevel2() != null ? String.valueOf(model.getSourceObjectIdLevel2()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectIdLevel3", model.getSourceObjectIdLevel3() != null ? String.valueOf(model.getSourceObjectIdLevel3()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeLabel", model.getSourceObjectTypeLabel() != null ? model.getSourceObjectTypeLabel() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectLabel", model.getSourceObjectLabel() != null ? model.getSourceObjectLabel() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeLabelLevel2", model.getSourceObjectTypeLabelLevel2() != null ? model.getSourceObjectTypeLabelLevel2() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectLabelLevel2", model.getSourceObjectLabelLevel2() != null ? model.getSourceObjectLabelLevel2() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeLabelLevel3", model.getSourceObjectTypeLabelLevel3() != null ? model.getSourceObjectTypeLabelLevel3() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectLabelLevel3", model.getSourceObjectLabelLevel3() != null ? model.getSourceObjectLabelLevel3() : "");
            }
        }
        return sourceMap;
    }

    /**
     * Flattens tags into "Tags[i].Text", "Tags[i].Color" and "Tags[i].TextColor" fields. Values
     * are put as they are, so a null colour becomes a null map value.
     */
    private HashMap<String, String> getTagMap() {
        HashMap<String, String> tagMap = new HashMap<>();
        if (indicatorsStemexDetails.getTags() != null) {
            for (int i = 0; i < indicatorsStemexDetails.getTags().size(); i++) {
                Tag model = indicatorsStemexDetails.getTags().get(i);
                tagMap.put("Tags[" + i + "].Text", model.getText());
                tagMap.put("Tags[" + i + "].Color", model.getColor());
                tagMap.put("Tags[" + i + "].TextColor", model.getTextColor());
            }
        }
        return tagMap;
    }
}

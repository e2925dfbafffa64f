package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.LookUpDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProLogin;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.util.ArrayList;

/**
 * This screen builds the application choice and switches the visible fields per application. It
 * also receives file and image picker callbacks.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    @BindView(R.id.activity_type_text_view)
    TextView activityTypeTextView;
    @BindView(R.id.add_activity_opp_pro_container)
    LinearLayout addActivityOppProContainer;
    @BindView(R.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R.id.add_activity_application_spinner)
    MaterialSpinnerxxx applicationSpinner;
    @BindView(R.id.ivGroupArrow)
    ImageView arrowUpDownImageView;
    @BindView(R.id.assigned_shared_container)
    FrameLayout assignedSharedFrameLayout;
    @BindView(2131362373)
    EditText assignedToEditText;
    @BindView(R.id.below_linear_layout)
    LinearLayout belowLinearLayout;
    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.important_frame_layout)
    FrameLayout importantContainer;
    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.log_efforts_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.logged_effort_frame_layout)
    FrameLayout loggedEffortFrameLayout;
    @BindView(2131365885)
    EditText notesEditText;
    @BindView(R.id.notes_text_input_layout)
    TextInputLayout notesTextInputLayout;
    @BindView(R.id.project_edit_text)
    EditText projectEditText;
    @BindView(R.id.settings_linear_layout)
    LinearLayout settingsLinearLayout;
    @BindView(R.id.start_date_container)
    FrameLayout start_date_container;

    private final ArrayList<LookUpDAO> customersPartnersData;
    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    boolean isForPlan = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isTitleEntered = false;
    private boolean isBoardSelected;
    boolean isDueDateEntered = false;
    private boolean isShareWithSelected;
    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    Integer userId;
    Integer appType;
    OppProLogin oppProLogin;
    CustomSpinnerAdapter applicationAdapter;
    ArrayList<String> applications;
    private boolean isPurposeSelected;
    private boolean isOpportunityOrCustomerSelected;
    private boolean isNoteSelected;
    private boolean isCreationForOppPro;

    /**
     * This marks each lookup entry whose id appears in alreadySelectedIds. A null list leaves
     * every entry unchanged, and entries already checked are never unchecked.
     */
    private void prePopulateSharedWithIds() {
        for (LookUpDAO data : customersPartnersData) {
            if (alreadySelectedIds != null) {
                for (ShareWithUsersModel selectedId : alreadySelectedIds) {
                    if (data.getId() == selectedId.getId()) {
                        System.out.println("alreadySelectedIds");
                        data.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * The first argument only decides whether EngagementPro is offered, and the second only
     * whether MS Project Online may be offered.
     */
    private void setUpApplicationSpinner(boolean oppProLoginId, boolean isForCreationEpm) {
        applications = new ArrayList<String>();
        applications.add("SimpleStrata");
        if (oppProLoginId) {
            applications.add("EngagementPro");
        }
        // The OpportunityPro entry exists only while a login with a non-null auth token is
        // present. For example, with both logins and no context flags the list is SimpleStrata,
        // EngagementPro, OpportunityPro, Requests, MS Project Online (positions 0 to 4). Without
        // the token, Requests moves from 2 to 1 when EngagementPro is absent, or stays at 2 when
        // it is present.
        if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
            applications.add("OpportunityPro");
        }
        applications.add("Requests");
        // MS Project Online is offered only for EPM creation outside every backlog, assignment,
        // plan, reassign, shared and user-container context.
        if (isForCreationEpm && !isForBacklog && !isForAssignedTo && !isForPlan && !isForReAssign && !isForSharedContainer && !isFromUserContainer) {
            applications.add("MS Project Online");
        }
        applicationAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, applications, null);
        // The keyboard is hidden half a second later on this thread's looper, after this method
        // has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ca.hideKeyboard(AddActivityMineActivity.this);
            }
        }, 500);
        applicationSpinner.setAdapter(applicationAdapter);

        applicationSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View spinner, int position, long id) {
                // These three views start hidden on every selection, and only the branches that
                // need them make them visible again.
                activityTypeTextView.setVisibility(View.GONE);
                start_date_container.setVisibility(View.GONE);
                assignedSharedFrameLayout.setVisibility(View.GONE);
                // The branches below match on these label strings, so each label here must equal
                // the string compared against. The position indexes the list built above, so the
                // order of the adds decides which position maps to which application.
                String strTest = applications.get(position);
                applicationAdapter.setSelectedIndex(position);
                if (strTest.equals("EngagementPro")) {
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    setupProjectListener();
                    importantContainer.setVisibility(View.GONE);
                    settingsLinearLayout.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    isCreationForEPM = false;
                    isCreationForEngPro = true;
                    // The app types are 1 for EngagementPro and MS Project Online, 0 for Requests
                    // and SimpleStrata, and 2 for OpportunityPro.
                    appType = 1;
                    // An assignee picked for the previous application is cleared. The id and the
                    // text field are reset together, and the button stays disabled until a user is
                    // chosen again.
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                    }
                    changeButtonStatus(false);
                    doWeHaveBoardsEngPro();
                    addActivityOppProContainer.setVisibility(View.GONE);
                    isCreationForESP = false;
                    isCreationForOppPro = false;
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    showCloseActivity(true);
                } else if (strTest.equals("MS Project Online")) {
                    setupProjectListener();
                    projectEditText.setText("");
                    jobEditTextContainer.setVisibility(View.GONE);
                    loggedEffortFrameLayout.setVisibility(View.GONE);
                    advancedModeAddActivityContainer.setVisibility(View.GONE);
                    importantContainer.setVisibility(View.GONE);
                    settingsLinearLayout.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    isCreationForEPM = true;
                    appType = 1;
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                    }
                    changeButtonStatus(false);
                    // In edit mode the board and notes fields are hidden rather than reloaded.
                    if (isForEdit) {
                        boardEditTextContainer.setVisibility(View.GONE);
                        notesTextInputLayout.setVisibility(View.GONE);
                    } else {
                        doWeHaveBoards(userId, false, false, true);
                    }
                    addActivityOppProContainer.setVisibility(View.GONE);
                    isCreationForESP = false;
                    isCreationForEngPro = false;
                    isCreationForOppPro = false;
                    showCloseActivity(true);
                } else if (strTest.equals("Requests")) {
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    settingsLinearLayout.setVisibility(View.GONE);
                    setupProjectListener();
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    isCreationForESP = true;
                    if (!isForBacklog) {
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    importantContainer.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    addActivityOppProContainer.setVisibility(View.GONE);
                    appType = 0;
                    isCreationForEngPro = false;
                    isCreationForEPM = false;
                    isCreationForOppPro = false;
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                        changeButtonStatus(false);
                    } else if (isForBacklog && isTitleEntered) {
                        changeButtonStatus(true);
                    }
                    showCloseActivity(true);
                    doWeHaveRequests();
                } else if (strTest.equals("OpportunityPro")) {
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    isCreationForESP = false;
                    if (!isForEdit) {
                        changeButtonStatus(isTitleEntered && isDueDateEntered && isOpportunityOrCustomerSelected && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected);
                    } else {
                        allowEditUpdate();
                    }
                    changeButtonStatus(false);
                    isCreationForOppPro = true;
                    // An empty or null note clears the note flag, since OpportunityPro uses the
                    // required-notes hint below.
                    if (notesEditText.getText() == null || notesEditText.getText().toString().isEmpty()) {
                        isNoteSelected = false;
                    }
                    isCreationForEPM = false;
                    jobEditTextContainer.setVisibility(View.GONE);
                    boardEditTextContainer.setVisibility(View.GONE);
                    notesTextInputLayout.setHint(R.string.req_notes);
                    arrowUpDownImageView.setRotation(0);
                    belowLinearLayout.setVisibility(View.GONE);
                    advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                    isAdvancedModeOn = false;
                    settingsLinearLayout.setVisibility(View.GONE);
                    advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    belowLinearLayout.setVisibility(View.GONE);
                    importantContainer.setVisibility(View.GONE);
                    addActivityOppProContainer.setVisibility(View.GONE);
                    appType = 2;
                    isCreationForEngPro = false;
                    // This runs the container's own click listener after the state above has been
                    // reset to collapsed, with isAdvancedModeOn false and the arrow at rotation 0.
                    advancedModeAddActivityContainer.callOnClick();
                    // OpportunityPro is the only application that calls showCloseActivity with
                    // false.
                    showCloseActivity(false);
                } else {
                    start_date_container.setVisibility(View.VISIBLE);
                    showCloseActivity(true);
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    // This reads the appType left by the previous selection, because it is only
                    // reset to 0 further down. Settings are shown only when the earlier choice was
                    // not EngagementPro or MS Project Online (1) or OpportunityPro (2).
                    if (!isForBacklog && !isForEdit && appType != 1 && appType != 2) {
                        settingsLinearLayout.setVisibility(View.VISIBLE);
                    }
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        activityTypeTextView.setVisibility(View.VISIBLE);
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    isCreationForESP = false;
                    if (!isForBacklog) {
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    importantContainer.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    addActivityOppProContainer.setVisibility(View.GONE);
                    appType = 0;
                    isCreationForEngPro = false;
                    isCreationForOppPro = false;
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                        changeButtonStatus(false);
                    } else if (isForBacklog) {
                        // In a backlog, a plan also requires a due date before the button is
                        // enabled. Otherwise a title alone is enough.
                        if (isForPlan) {
                            if (isTitleEntered && isDueDateEntered) {
                                changeButtonStatus(true);
                            }
                        } else {
                            if (isTitleEntered) {
                                changeButtonStatus(true);
                            }
                        }
                    }
                    // When assigning, userId may already be -1 at this point, because it was just
                    // reset above for the case where the user does not come from the user
                    // container.
                    if (!isForAssignedTo) {
                        doWeHaveBoards(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()), true, false, isCreationForEPM);
                    } else {
                        doWeHaveBoards(userId, true, false, isCreationForEPM);
                    }
                }
                // Each selection posts a new runnable, and none is cancelled. One second later,
                // the logged-effort frame is hidden again, overriding the VISIBLE set by the
                // branch that ran.
                if (isForAssignedTo) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loggedEffortFrameLayout.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx parent) {
            }
        });
        // SimpleStrata is always added first, so index 0 always holds it. The index and the
        // displayed text are set to match.
        applicationAdapter.setSelectedIndex(0);
        applicationSpinner.getEditText().setText("SimpleStrata");
    }

    /**
     * The share flow enables the button only when title, board, due date and share-with are all
     * set.
     */
    private void checkShareDataValidated() {
        changeButtonStatus(isTitleEntered && isBoardSelected && isDueDateEntered && isShareWithSelected);
    }
}

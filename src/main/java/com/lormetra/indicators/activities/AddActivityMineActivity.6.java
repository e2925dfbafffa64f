package com.lormetra.indicators.activities;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.CustomSpinnerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.MeetingParticipantModel;
import com.lormetra.indicators.data.models.responses.OppProLogin;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.views.ChipsView;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.util.ArrayList;

/**
 * Add-activity form, which also receives file and image picker callbacks. The form layout changes
 * with the application picked in the spinner; the flags below record the context the screen was
 * opened in.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    @BindView(R.id.projectEditText)
    EditText projectEditText;
    @BindView(R.id.upperTextView)
    TextView upperTextView;
    @BindView(R.id.middleTextView)
    TextView middleTextView;
    @BindView(4828)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.shareWithOutLinearLayout)
    LinearLayout shareWithOutLinearLayout;
    @BindView(R.id.shareWithRecyclerView)
    RecyclerView shareWithRecyclerView;
    @BindView(R.id.shareWithChipsView)
    ChipsView shareWithChipsView;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;

    @BindView(R.id.belowLinearLayout)
    LinearLayout belowLinearLayout;
    @BindView(R.id.advancedModeAddActivityContainer)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R.id.settingsLinearLayout)
    LinearLayout settingsLinearLayout;


    @BindView(4144)
    MaterialSpinner applicationSpinner;
    CustomSpinnerAdapter applicationAdapter;
    @BindView(R.id.addActivityOppProContainer)
    LinearLayout addActivityOppProContainer;

    @BindView(R.id.notesTextInputLayout)
    TextInputLayout notesTextInputLayout;
    @BindView(4820)
    ImageView arrowUpDownImageView;

    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();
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
    boolean isDueDateEntered = false;
    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    Integer userId, appType;
    @BindView(R.id.start_date_container)
    FrameLayout start_date_container;
    ArrayList<String> applications;
    @BindView(4246)
    FrameLayout assignedSharedFrameLayout;
    @BindView(R.id.assignedToEditText)
    EditText assignedToEditText;

    @BindView(R.id.logEffortAddActivityButton)
    Button logEffortAddActivityButton;
    @BindView(R.id.loggedEffortFrameLayout)
    FrameLayout loggedEffortFrameLayout;
    IndicatorPreference preferencesHelper;
    @BindView(R.id.activityTypeTextView)
    TextView activityTypeTextView;
    OppProLogin oppProLogin;
    @BindView(R.id.importantContainer)
    FrameLayout importantContainer;
    @BindView(R.id.notesEditText)
    EditText notesEditText;
    @BindView(R.id.boardEditTextContainer)
    FrameLayout boardEditTextContainer;
    private boolean isCreationForOppPro;
    private boolean isBoardSelected;
    private boolean isPurposeSelected;
    private boolean isNoteSelected;
    private boolean isShareWithSelected;
    private boolean isFirstTimeViewLoaded;
    private boolean isScrolledAlready;
    private boolean isOpportunityOrCustomerSelected;

    // Fills the application spinner and switches the form layout to match the chosen application.
    private void setUpApplicationSpinner(boolean forEngagementPro, boolean forMsProject) {
        // The order matters: SimpleStrata is always at index 0, which the initial selection at the
        // end of this method relies on.
        applications = new ArrayList<>();
        applications.add("SimpleStrata");
        if (forEngagementPro) {
            applications.add("EngagementPro");
        }
        // OpportunityPro is offered only when a login is stored and it carries an auth token.
        if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
            applications.add("OpportunityPro");
        }
        applications.add("Requests");
        // MS Project Online is offered only for a plain creation, outside every backlog, plan,
        // reassign, shared or user context.
        if (forMsProject && !isForBacklog && !isForAssignedTo && !isForPlan && !isForReAssign && !isForSharedContainer
                && !isFromUserContainer) {
            applications.add("MS Project Online");
        }

        applicationAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, applications, null);
        applicationSpinner.setAdapter(applicationAdapter);
        applicationSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View view1, int position, long id) {
                // These three views are hidden on every selection, and each branch shows again
                // only what it needs.
                activityTypeTextView.setVisibility(View.GONE);
                start_date_container.setVisibility(View.GONE);
                assignedSharedFrameLayout.setVisibility(View.GONE);
                // Position indexes the list built above, so a given position means different
                // applications depending on which optional entries were added.
                String selectedItem = applications.get(position);
                applicationAdapter.setSelectedIndex(position);
                if (selectedItem.equals("EngagementPro")) {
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
                    appType = 1;
                    if (!isFromUserContainer && isForAssignedTo) {
                        // Switching application drops the chosen assignee (-1 with empty text),
                        // and the button stays disabled until a new one is picked.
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
                } else if (selectedItem.equals("MS Project Online")) {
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
                    // When editing, MS Project hides the board and notes fields instead of loading
                    // boards.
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
                } else if (selectedItem.equals("Requests")) {
                    setupProjectListener();
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    settingsLinearLayout.setVisibility(View.GONE);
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

                } else if (selectedItem.equals("OpportunityPro")) {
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
                    if (notesEditText.getText() == null || notesEditText.getText().toString().isEmpty()) {
                        isNoteSelected = false;
                    }
                    isCreationForEPM = false;
                    jobEditTextContainer.setVisibility(View.GONE);
                    boardEditTextContainer.setVisibility(View.GONE);
                    // OpportunityPro uses a different notes hint, and an empty notes field clears
                    // isNoteSelected first.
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
                    // This runs the container's own click handler after the collapsed state was
                    // reset just above, so the handler starts from isAdvancedModeOn being false.
                    advancedModeAddActivityContainer.callOnClick();
                    // OpportunityPro is the only application that passes false here.
                    showCloseActivity(false);

                } else {
                    start_date_container.setVisibility(View.VISIBLE);
                    showCloseActivity(true);
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    if (!isForBacklog && !isForEdit) {
                        // appType still holds the previous selection's value here, because it is
                        // reset to 0 further down. The settings row appears only if the prior
                        // choice was not type 1 or 2.
                        if (appType != 1 && appType != 2) {
                            settingsLinearLayout.setVisibility(View.VISIBLE);
                        }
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
                        // In backlog for a plan, both title and due date are needed. Otherwise the
                        // title alone is enough. If neither condition holds, the button state is
                        // left unchanged.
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
                    // Without an assignee, boards are looked up for the logged-in user id kept in
                    // preferences. Otherwise they are looked up for the chosen userId, which may
                    // be -1 after the reset above.
                    if (!isForAssignedTo) {
                        doWeHaveBoards(preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"),
                                true, false, isCreationForEPM);
                    } else {
                        doWeHaveBoards(userId, true, false, isCreationForEPM);
                    }

                }
                // Runs after 1000 ms on this thread's looper and hides the logged-effort row,
                // overriding the VISIBLE set in the branches above. This applies only when
                // assigning to someone.
                if (isForAssignedTo) {
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> loggedEffortFrameLayout.setVisibility(View.GONE), 1000);
                }
            }

            @Override
            public void onNothingSelected(MaterialSpinner view) {

            }
        });
        // Shows the first entry directly in the spinner's text field and marks it selected in the
        // adapter.
        applicationAdapter.setSelectedIndex(0);
        applicationSpinner.getEditText().setText(applications.get(0));
    }

    /**
     * The share form can be submitted only when title, board, due date and share-with are all set.
     */
    private void checkShareDataValidated() {
        changeButtonStatus(isTitleEntered
                && isBoardSelected && isDueDateEntered && isShareWithSelected);
    }

    /**
     * Draws the share-with box in its unfocused style. Nothing is done while isFirstTimeViewLoaded
     * is set.
     */
    private void disableFocusedStateParticipantView() {
        if (isFirstTimeViewLoaded) {
            return;
        }
        System.out.println("disableFocusedStateParticipantView");
        isScrolledAlready = false;
        // With suggestions listed, the list is hidden and the field unfocused first.
        if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0) {
            shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
            shareWithChipsView.getEditText().clearFocus();
            shareWithRecyclerView.setVisibility(View.GONE);
            // Any checked participant keeps the upper label visible in gray, and the method stops
            // at the first one found.
            for (MeetingParticipantModel model : meetingParticipantModels) {
                if (model.isChecked()) {
                    upperTextView.setVisibility(View.VISIBLE);
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setTextColor(getResources().getColor(R.color.gray));
                    return;
                }
            }
            // Whitespace-only input counts as empty, so the middle placeholder is shown instead of
            // the upper label.
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
                shareWithChipsView.getEditText().clearFocus();
            }
        } else {
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
                shareWithChipsView.getEditText().clearFocus();
            }
        }
    }

    /**
     * Draws the share-with box in its focused style. When there are suggestions, the upper label
     * is shown in the theme's primary dark color.
     */
    private void enableFocusedStateParticipantView() {
        shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_selected));
        if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0) {
            upperTextView.setVisibility(View.VISIBLE);
            middleTextView.setVisibility(View.GONE);
            upperTextView.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
        } else {
            // Without suggestions, the label follows the typed text. Empty or blank text shows the
            // middle placeholder, and any other text reverts the box to the unselected background.
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
            }
        }
    }
}

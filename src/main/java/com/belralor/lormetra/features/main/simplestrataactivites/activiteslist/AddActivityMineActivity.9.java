package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormetra.indicators.activities.ActivityItemSelectionActivity;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Result;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.DynamicFormSectionFieldDAOxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.CalendarUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.util.Calendar;

/**
 * The screen for adding or editing an activity. Which fields show, and when the add button is
 * enabled, depend on the flow flags. It also receives file and image picker results for
 * attachments.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.purpose_edit_text)
    EditText purposeEditText;
    @BindView(R.id.add_close_activity_button)
    Button addCloseActivityButton;
    @BindView(R.id.add_activity_button)
    Button addActivityButtonGreyed;
    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.job_edit_text)
    EditText jobEditText;
    @BindView(R.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(2131367346)
    EditText start_date_edit_text;
    @BindView(R.id.ivGroupArrow)
    ImageView arrowUpDownImageView;
    @BindView(2131367536)
    EditText targetEditText;
    @BindView(R.id.actual_edit_text)
    EditText actualEditText;
    @BindView(2131367720)
    EditText indicatorDescription;
    @BindView(R.id.project_edit_text)
    EditText projectEditText;
    @BindView(R.id.opportunity_edit_text)
    EditText opportunityCustomerEditText;
    @BindView(R.id.opportunity_text_input_layout)
    TextInputLayout opportunityCustomerTextInputLayout;
    @BindView(R.id.max_number_of_people_edit_text)
    EditText maxNumberOfPeopleWhoCanClaimEditText;
    @BindView(2131365885)
    EditText notesEditText;
    @BindView(R.id.below_linear_layout)
    LinearLayout belowLinearLayout;
    @BindView(R.id.advanced_mode_empty_view)
    View advancedModeEmptyView;
    @BindView(R.id.condition_dimmed_linear_layout)
    LinearLayout conditionDimmedLinearLayout;
    @BindView(R.id.target_dimmed_linear_layout)
    LinearLayout targetUnitDimmedLinearLayout;
    @BindView(R.id.condition_add_activity_edit_text)
    EditText conditionAddActivityEditText;
    @BindView(2131363376)
    EditText indicatorDueDate;
    @BindView(R.id.important_frame_layout)
    FrameLayout importantContainer;
    @BindView(R.id.important_selected_linear_layout)
    LinearLayout importantSelectedLinearLayout;
    @BindView(R.id.important_un_selected_linear_layout)
    LinearLayout importantUnSelectedLinearLayout;
    @BindView(R.id.log_efforts_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.add_activity_opp_pro_container)
    LinearLayout addActivityOppProContainer;
    @BindView(R.id.opportunity_container)
    FrameLayout opportunityContainer;
    @BindView(R.id.customer_selected_un_selected_linear_layout)
    LinearLayout customerSelector;
    @BindView(R.id.opportunity_selected_un_selected_linear_layout)
    LinearLayout opportunitySelector;
    @BindView(R.id.sales_job_selected_un_selected_linear_layout)
    LinearLayout salesJobSelector;
    @BindView(R.id.customer_text_view)
    TextView customerTextView;
    @BindView(R.id.sales_job_text_view)
    TextView salesJobTextView;
    @BindView(R.id.opportunity_text_view)
    TextView opportunityTextView;
    @BindView(R.id.assigned_to_frame_layout)
    FrameLayout assignedToFrameLayout;
    @BindView(R.id.logged_effort_frame_layout)
    FrameLayout loggedEffortFrameLayout;
    @BindView(R.id.assigned_to_important_un_selected_linear_layout)
    LinearLayout assignedToImportantUnSelectedLinearLayout;
    @BindView(R.id.assigned_to_important_selected_linear_layout)
    LinearLayout assignedToImportantSelectedLinearLayout;
    @BindView(2131362373)
    EditText assignedToEditText;
    @BindView(R.id.assigned_to_following_un_selected_linear_layout)
    LinearLayout assignedToFollowUnSelectedLinearLayout;
    @BindView(R.id.assigned_to_following_selected_linear_layout)
    LinearLayout assignedToFollowSelectedLinearLayout;
    @BindView(R.id.back_log_important_un_selected_linear_layout)
    LinearLayout backLogImportantUnSelectedLinearLayout;
    @BindView(R.id.back_log_important_selected_linear_layout)
    LinearLayout backLogImportantSelectedLinearLayout;
    BigDecimal actualValueBigDecimal;
    Intent argsReceived;
    Calendar dueDatesCalendar;
    Calendar startDatesCalendar;
    /**
     * hour and minute are null until effort is logged. A null value counts as 0 in the minute
     * total.
     */
    Integer hour;
    Integer minute;
    private Integer callToActionId;
    private String callToActionName;
    /**
     * This is -1 after an opportunity or customer reset and null for a sales job.
     */
    Integer associatedEntityId;
    int associatedEntityCustomerId;
    private boolean isOpportunityOrCustomerSelected;
    private String callFromName;
    private Integer callFromId;
    private String associatedEntityName;
    private String tacticsLabel;
    private IndicatorStemexDetails indicatorStemexDetails;
    private EngProResponseModel engProResponseModel;
    private String epmProjectId;
    private Result userObject;

    /**
     * To initialize views.All data or views related actions will be executed in this method.
     */
    private void initViews() {
        {
            // The start-date calendar comes from CalendarUtil, while the due-date calendar is
            // created later from Calendar.getInstance().
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            // User info is fetched only when a login with a token is present.
            if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
                getUserInfoForStemeXe();
            }
            jobEditTextContainer.setVisibility(View.GONE);
            // Assigning from outside the user container hides the board picker, so no board check
            // runs.
            if (isForAssignedTo && !isFromUserContainer) {
                boardEditTextContainer.setVisibility(View.GONE);
            } else {
                // appType 1 checks boards only when creating. Editing skips the check.
                if (appType == 1) {
                    if (!isForEdit) {
                        doWeHaveBoardsEngPro();
                    }
                } else if (!isFromUserContainer) {
                    doWeHaveBoards(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()), false, false, isCreationForEPM);
                } else if (isFromUserContainer) {
                    // userId comes from the intent and is 0 when the extra is absent.
                    userId = argsReceived.getIntExtra("userId", 0);

                    // an indicator already linked to a request skips the rest of the setup
                    if (argsReceived.getSerializableExtra("indicatorStemex") != null && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex")).getEspId() != null && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex")).getEspId() != 0) {
                        // A null espId and an espId of 0 both count as unlinked. Only a non-zero
                        // one returns here, and then none of the listeners below are attached and
                        // the visibility defaults after them are not applied.
                        return;
                    } else {
                        doWeHaveBoards(userId, false, false, isCreationForEPM);
                    }
                }
            }

            // Tapping empty areas of the form hides the keyboard.
            topLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ca.hideKeyboard(AddActivityMineActivity.this);
                }
            });
            advancedModeEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ca.hideKeyboard(AddActivityMineActivity.this);
                }
            });
            belowLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ca.hideKeyboard(AddActivityMineActivity.this);
                }
            });
            // When sharing is selected, the participant view is left before attachments are set
            // up.
            uploadAttachmentLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    setupAttachments();
                }
            });

            // The dimmed rows are hidden before their spinners are set up.
            conditionDimmedLinearLayout.setVisibility(View.GONE);
            weightDimmedLinearLayout.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.GONE);
            setUpConditionSpinner();
            setUpUnitSpinner();

            // Each picker launch uses its own request code, and that code is what tells the
            // results apart when they come back: 1200 user, 1201 board, 1202 job, 1204 weight,
            // 1220 entity, 1221 purpose, 1199 log effort.
            assignedToEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DynamicFormSectionFieldDAOxxx dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAOxxx();
                    // Both branches use the same label. Re-assigning also preselects the current
                    // owner when one is set.
                    if (isForReAssign) {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.users));
                        if (indicatorStemexDetails.getUserOwner() != null && indicatorStemexDetails.getUserOwner().getUserId() != null) {
                            dynamicFormSectionFieldDAOxxx.setObjectId(indicatorStemexDetails.getUserOwner().getUserId());
                        }
                    } else
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.users));
                    dynamicFormSectionFieldDAOxxx.setValue("" + userId);
                    dynamicFormSectionFieldDAOxxx.setType(1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putBoolean("isForReAssign", isForReAssign);
                    bundle.putBoolean("isForPlan", isForPlan);
                    bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
                    if (isCreationForEngPro) {
                        bundle.putSerializable("engProModel", engProResponseModel);
                    }
                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1200);
                }
            });
            projectEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    DynamicFormSectionFieldDAOxxx dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAOxxx();
                    if(isCreationForESP) {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.requests));
                    } else {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.boards));
                    }
                    dynamicFormSectionFieldDAOxxx.setValue("" + boardId);
                    dynamicFormSectionFieldDAOxxx.setType(2);
                    // Boards are looked up for the target user in the assigned-to, plan and
                    // re-assign flows, and for the logged-in user otherwise.
                    if (isForAssignedTo || isForPlan || isForReAssign) {
                        dynamicFormSectionFieldDAOxxx.setObjectId(userId);
                    } else {
                        dynamicFormSectionFieldDAOxxx.setObjectId(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()));
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
                    bundle.putBoolean("isCreationForRequests", isCreationForESP);
                    bundle.putBoolean("isSingleBoardForUser", isSingleBoardForUser);

                    if (isCreationForEngPro) {
                        bundle.putSerializable("engProModel", engProResponseModel);
                    }

                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1201);
                }
            });

            jobEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    DynamicFormSectionFieldDAOxxx dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAOxxx();

                    if (isCreationForEngPro) {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.resources));
                    } else {
                        dynamicFormSectionFieldDAOxxx.setLabel(tacticsLabel);
                    }

                    dynamicFormSectionFieldDAOxxx.setValue("" + tacticId);
                    dynamicFormSectionFieldDAOxxx.setLookUpId(boardId);// tactics boardid
                    dynamicFormSectionFieldDAOxxx.setType(3);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
                    if (isCreationForEngPro) {
                        bundle.putSerializable("engProModel", engProResponseModel);
                    }
                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1202);
                }
            });
            weightAddActivityEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    DynamicFormSectionFieldDAOxxx dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAOxxx();
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.weights));
                    dynamicFormSectionFieldDAOxxx.setValue("" + weight);
                    dynamicFormSectionFieldDAOxxx.setType(4);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1204);
                }
            });

            purposeEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DynamicFormSectionFieldDAOxxx dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAOxxx();
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.purpose));
                    dynamicFormSectionFieldDAOxxx.setValue("" + callToActionId);
                    // After an entity-type switch, callToActionId is -1, so the value sent is
                    // "-1".
                    dynamicFormSectionFieldDAOxxx.setType(24);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putSerializable("userObject", userObject);
                    bundle.putSerializable("oppProLogin", oppProLogin);
                    bundle.putInt("associatedEntityType", associatedEntityType);
                    Intent addEffortsIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    addEffortsIntent.putExtras(bundle);
                    // The purpose picker opens only once userObject is loaded. Until then a tap
                    // does nothing.
                    if (userObject != null)
                        startActivityForResult(addEffortsIntent, 1221);

                }
            });

            // Only non-blank input marks the form as edited. Clearing the field does not.
            weightAddActivityEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        allowEditUpdate();
                    }
                }
            });
            notesEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            conditionAddActivityEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            // Unlike the other fields, this one leaves the participant view on focus even when
            // sharing is not selected.
            maxNumberOfPeopleWhoCanClaimEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    disableFocusedStateParticipantView();
                }
            });
            indicatorDescription.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            targetEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            actualEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            targetUnitEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            weightAddActivityEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            notesEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        isNoteSelected = true;

                        if (isCreationForESP && boardId == -1) {
                            changeButtonStatus(false);
                        } else if (isCreationForOppPro) {
                            // For OppPro, notes alone do not enable the button. The title, due
                            // date, chosen entity and purpose must also be set, and the log-effort
                            // button must be hidden unless editing.
                            changeButtonStatus(isTitleEntered && isDueDateEntered && isOpportunityOrCustomerSelected && (logEffortAddActivityButton.getVisibility() != View.VISIBLE || isForEdit) && isPurposeSelected);
                        } else {
                            if (isForEdit) {
                                allowEditUpdate();
                            }
                        }
                    } else {
                        // Only OppPro reacts to notes being cleared. Other flows keep their button
                        // state, and isNoteSelected stays true.
                        if (isCreationForOppPro) {
                            changeButtonStatus(false);
                        }
                    }
                }
            });

            targetEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        allowEditUpdate();
                    }
                }
            });

            start_date_edit_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        allowEditUpdate();
                    }
                }
            });

            actualEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        allowEditUpdate();
                    }
                }
            });

            indicatorDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Typing in the title always leaves the focused participant view while sharing
                    // is selected, even before any check on the text.
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    if (editable.toString().trim().length() > 0) {
                        isTitleEntered = true;
                        if (isSharedSelected) {
                            checkShareDataValidated();
                        }
                        // EPM and ESP return early, so allowEditUpdate at the end of this block is
                        // not reached for them.
                        if (isCreationForEPM && epmProjectId != null && !epmProjectId.isEmpty() && isDueDateEntered && isBoardSelected) {
                            changeButtonStatus(true);
                            return;
                        } else if (isCreationForESP && boardId == -1) {
                            changeButtonStatus(false);
                            return;
                        } else if (isCreationForOppPro) {
                            if (!isForEdit) {
                                // Every part of the chain must hold: notes, due date, chosen
                                // entity, purpose, and a hidden log-effort button. During an edit
                                // this branch is skipped, so typing a title in edit mode leaves
                                // the button as it was.
                                changeButtonStatus(isNoteSelected && isDueDateEntered && isOpportunityOrCustomerSelected && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected || isForEdit);
                            }
                        } else if (isForReAssign) {
                            changeButtonStatus(isAssignedToUserSelected && isDueDateEntered);
                        } else if (isFromUserContainer) {
                            // In the user-container, assigned-to and default flows, EngPro
                            // creation also needs a board (boardId other than -1). Without one the
                            // button is left unchanged, not disabled.
                            if (isDueDateEntered) {
                                if(isCreationForEngPro)
                                {
                                    if(boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else if (isForAssignedTo) {
                            if (isAssignedToUserSelected && isDueDateEntered) {
                                if(isCreationForEngPro)
                                {
                                    if(boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else if(isForBacklog) {
                            // For the backlog, a plan needs only a due date, non-plan EngPro needs
                            // only a board, and any other backlog item is enabled by the title
                            // alone.
                            if (isCreationForEngPro) {
                                if (isForPlan) {
                                    if (isDueDateEntered) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    if (boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                }
                            } else {
                                if(isForPlan) {
                                    if (isDueDateEntered) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else {
                            if (isDueDateEntered) {
                                if(isCreationForEngPro)
                                {
                                   if(boardId != -1) {
                                       changeButtonStatus(true);
                                   }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        }
                        allowEditUpdate();
                    } else {
                        // Clearing the title resets isTitleEntered only in the last branch. The
                        // EPM, user-container and backlog flows leave it true while the button is
                        // disabled.
                        if (isCreationForEPM) {
                            changeButtonStatus(false);
                        } else if (isFromUserContainer) {
                            // The user-container flow disables the button only if a due date was
                            // already entered. Otherwise the button keeps its current state.
                            if (isDueDateEntered) {
                                changeButtonStatus(false);
                            }
                        } else if (isForBacklog) {
                            changeButtonStatus(false);
                        } else {
                            if (isForReAssign) {
                                changeButtonStatus(false);
                            } else if (isDueDateEntered) {
                                changeButtonStatus(false);
                            }
                            isTitleEntered = false;
                        }

                    }
                }
            });


            indicatorDueDate.setOnClickListener(view -> {
                // The normal text colour is restored before the date picker opens.
                indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetra();
            });

            start_date_edit_text.setOnClickListener(view -> {
                start_date_edit_text.setTextColor(getResources().getColor(R.color.C303030));
                showStartDatePickerLormetra();
            });


            dueDatesCalendar = Calendar.getInstance();
            logEffortAddActivityButton.setOnClickListener(view -> {
                Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                logEfforts.putExtra("isFromAddActivity", true);
                logEfforts.putExtra("isComplete", false);
                logEfforts.putExtra("isCancel", false);
                if(isFromOppPro || isCreationForOppPro) {
                    logEfforts.putExtra("isForOppPro", true);
                }
                startActivityForResult(logEfforts, 1199);
            });
            // The close button has four paths, tested in order: effort already logged with actual
            // and target both blank closes at once at 100%; effort not logged with actual blank
            // opens the effort screen; effort logged with both filled closes at once with the
            // typed values; effort not logged with both filled opens the effort screen carrying
            // the actual value. Any other mix falls to the last branch.
            addCloseActivityButton.setOnClickListener(view -> {
                if (isEffortUpdated && actualEditText.getText().toString().isEmpty() && targetEditText.getText().toString().isEmpty()) {
                    // The fields and the BigDecimal values are set before setUpCreationFormData
                    // runs, so the closed activity is submitted as 100 of 100 "%".
                    actualValueBigDecimal = new BigDecimal(100);
                    targetValueBigDecimal = new BigDecimal(100);
                    targetEditText.setText("100");
                    actualEditText.setText("100");
                    targetUnitEditText.setText("%");
                    setUpCreationFormData(true);
                    createIndicatorStemex(true);
                } else if (!isEffortUpdated && actualEditText.getText().toString().isEmpty()) {
                    String targetValueToSend;
                    String unitValueToSend;
                    if (!targetEditText.getText().toString().isEmpty()) {
                        targetValueToSend = targetEditText.getText().toString();
                    } else {
                        targetValueToSend = "100";
                    }
                    if (!targetUnitEditText.getText().toString().isEmpty()) {
                        unitValueToSend = targetUnitEditText.getText().toString();
                    } else {
                        unitValueToSend = "%";
                    }
                    Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    logEfforts.putExtra("isFromAddActivity", true);
                    logEfforts.putExtra("closeActivity", true);
                    logEfforts.putExtra("isComplete", false);
                    logEfforts.putExtra("isCancel", false);
                    logEfforts.putExtra("closeTarget", targetValueToSend);
                    logEfforts.putExtra("closeTargetUnit", unitValueToSend);
                    logEfforts.putExtra("isLogActual", false);
                    if(isFromOppPro || isCreationForOppPro) {
                        logEfforts.putExtra("isForOppPro", true);
                    }
                    startActivityForResult(logEfforts, 1199);
                } else if (isEffortUpdated && !actualEditText.getText().toString().isEmpty() && !targetEditText.getText().toString().isEmpty()) {
                    validateCreationData();
                    createIndicatorStemex(true);
                } else if (!isEffortUpdated && !actualEditText.getText().toString().isEmpty() && !targetEditText.getText().toString().isEmpty()) {
                    Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    logEfforts.putExtra("isFromAddActivity", true);
                    logEfforts.putExtra("closeActivity", true);
                    logEfforts.putExtra("isComplete", false);
                    logEfforts.putExtra("isCancel", false);
                    logEfforts.putExtra("closeTarget", targetEditText.getText().toString());
                    logEfforts.putExtra("closeTargetUnit", targetUnitEditText.getText().toString());
                    logEfforts.putExtra("actualValue", actualEditText.getText().toString());
                    logEfforts.putExtra("isLogActual", true);
                    if(isFromOppPro || isCreationForOppPro) {
                        logEfforts.putExtra("isForOppPro", true);
                    }
                    startActivityForResult(logEfforts, 1199);
                } else {
                    String unitValueToSend;
                    String targetValueToSend;
                    if (!targetEditText.getText().toString().isEmpty()) {
                        targetValueToSend = targetEditText.getText().toString();
                    } else {
                        targetValueToSend = "100";
                    }
                    if (!targetUnitEditText.getText().toString().isEmpty()) {
                        unitValueToSend = targetUnitEditText.getText().toString();
                    } else {
                        unitValueToSend = "%";
                    }
                    Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    logEfforts.putExtra("isFromAddActivity", true);
                    logEfforts.putExtra("closeActivity", true);
                    logEfforts.putExtra("isComplete", false);
                    logEfforts.putExtra("isCancel", false);
                    logEfforts.putExtra("closeTarget", targetValueToSend);
                    logEfforts.putExtra("closeTargetUnit", unitValueToSend);
                    logEfforts.putExtra("isLogActual", false);

                    if(isFromOppPro || isCreationForOppPro) {
                        logEfforts.putExtra("isForOppPro", true);
                    }
                    startActivityForResult(logEfforts, 1199);
                }


            });
            // EPM goes straight to createUpdateEPM and skips validateCreationData.
            addActivityButtonGreyed.setOnClickListener(view -> {
                if (isCreationForEPM) {
                    createUpdateEPM(isForEdit);
                } else {
                    validateCreationData();
                    // EngPro in edit mode does not take this branch. It falls through to the
                    // OppPro check or to createIndicatorStemex(false).
                    if (isCreationForEngPro && !isForEdit) {
                        createIndicatorStemexEngPro(false);
                    } else if (isCreationForOppPro) {
                        // logged effort in minutes
                        Integer loggedHours;
                        // hour and minute are null until entered, and the result is in minutes.
                        // For example, hour 2 and minute 15 give 135, hour 2 alone gives 120,
                        // minute 15 alone gives 15, and neither gives 0.
                        if (minute == null && hour != null) {
                            loggedHours = hour * 60;
                        } else if (minute == null) {
                            loggedHours = 0;
                        } else if (hour == null) {
                            loggedHours = minute;
                        } else {
                            loggedHours = (hour * 60) + minute;
                        }
                        AddActivityWebApi(callFromId, callFromName, callFromId, callFromName, loggedHours, associatedEntityId, associatedEntityName);
                    } else {
                        createIndicatorStemex(false);
                    }
                }
            });
            // OppPro shows its own container in place of belowLinearLayout. The arrow turns 180
            // degrees while advanced mode is open.
            advancedModeAddActivityContainer.setOnClickListener(view -> {
                ca.hideKeyboard(AddActivityMineActivity.this);
                if (isSharedSelected) {
                    disableFocusedStateParticipantView();
                }
                isAdvancedModeOn = !isAdvancedModeOn;
                if (isAdvancedModeOn) {


                    importantContainer.setVisibility(View.VISIBLE);
                    if (isCreationForOppPro) {
                        addActivityOppProContainer.setVisibility(View.VISIBLE);
                    } else {
                        belowLinearLayout.setVisibility(View.VISIBLE);
                    }
                    arrowUpDownImageView.setRotation(180);
                    advancedModeAddActivityContainer.setBackgroundColor(getResources().getColor(R.color.CF6F7F9));
                } else {
                    arrowUpDownImageView.setRotation(0);
                    importantContainer.setVisibility(View.GONE);
                    if (isCreationForOppPro) {
                        addActivityOppProContainer.setVisibility(View.GONE);
                    } else {
                        belowLinearLayout.setVisibility(View.GONE);
                    }
                    advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            });
            // The assigned-to and plan flows start with followed on and important off, and show
            // the assigned-to toggles in place of the logged-effort area.
            if (isForAssignedTo || isForPlan) {
                loggedEffortFrameLayout.setVisibility(View.GONE);
                assignedToFrameLayout.setVisibility(View.VISIBLE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
                isImportantSelected = false;
                isFollowedSelected = true;
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
                importantUnSelectedLinearLayout.setVisibility(View.GONE);

            } else {
                // For EPM the logged-effort area keeps the visibility it already has.
                if(!isCreationForEPM) {
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                }
                assignedToFrameLayout.setVisibility(View.GONE);
                assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
                importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            }
            // Each important or follow toggle is a pair of views, one for selected and one for
            // unselected. A tap swaps them and flips the flag. Three pairs share
            // isImportantSelected, so they must stay in step.
            assignedToImportantSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            assignedToImportantUnSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.GONE);
                assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            importantSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                importantSelectedLinearLayout.setVisibility(View.GONE);
                importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            importantUnSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                importantUnSelectedLinearLayout.setVisibility(View.GONE);
                importantSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            backLogImportantSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                backLogImportantSelectedLinearLayout.setVisibility(View.GONE);
                backLogImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            backLogImportantUnSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                backLogImportantUnSelectedLinearLayout.setVisibility(View.GONE);
                backLogImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            assignedToFollowSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isFollowedSelected = !isFollowedSelected;
                assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            assignedToFollowUnSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isFollowedSelected = !isFollowedSelected;
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
            });

            opportunityCustomerEditText.setOnClickListener(view -> {
                DynamicFormSectionFieldDAOxxx dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAOxxx();
                // The picker label is chosen by comparing the hint text with string resources. The
                // hint is set by the opportunity and customer selectors below, and any other hint,
                // such as the sales job case, falls through to "Sales Jobs".
                if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_opportunity))) {
                    dynamicFormSectionFieldDAOxxx.setLabel("Opportunities");
                } else if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_customer))) {
                    dynamicFormSectionFieldDAOxxx.setLabel("Customers");
                } else {
                    dynamicFormSectionFieldDAOxxx.setLabel("Sales Jobs");
                }
                dynamicFormSectionFieldDAOxxx.setValue("" + associatedEntityId);
                dynamicFormSectionFieldDAOxxx.setType(21);
                dynamicFormSectionFieldDAOxxx.setLookUpId(associatedEntityType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                bundle.putSerializable("userObject", userObject);
                bundle.putSerializable("oppProLogin", oppProLogin);
                bundle.putInt("associatedEntityType", associatedEntityType);
                Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                tacticListIntent.putExtras(bundle);
                // As with purpose, the picker opens only after userObject is non-null.
                if (userObject != null)
                    startActivityForResult(tacticListIntent, 1220);
            });
            // This only acts when sales job is not yet selected. A second tap just flips
            // isSalesJobViewSelected back and leaves the views and values as they are.
            salesJobSelector.setOnClickListener(view -> {
                if (!isSalesJobViewSelected) {
                    // A sales job needs no entity picked, so it counts as selected at once, and
                    // associatedEntityId becomes null instead of -1.
                    isOpportunityOrCustomerSelected = true;
                    purposeEditText.setText("");
                    callToActionId = -1;
                    callToActionName = "";
                    isPurposeSelected = false;
                    changeButtonStatus(false);
                    associatedEntityId = null;
                    associatedEntityName = "salesjob";
                    associatedEntityType = 2;
                    salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
                    salesJobTextView.setTextColor(getResources().getColor(R.color.white));
                    opportunityContainer.setVisibility(View.GONE);
                    customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
                    customerTextView.setTextColor(getResources().getColor(R.color.C303030));
                    opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
                    opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
                }
                isSalesJobViewSelected = !isSalesJobViewSelected;

            });
            opportunitySelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switching the entity type clears the purpose and the chosen entity, since
                    // both depend on the type, and disables the button until they are chosen
                    // again. -1 marks "none chosen".
                    purposeEditText.setText("");
                    callToActionId = -1;
                    callToActionName = "";
                    isPurposeSelected = false;
                    changeButtonStatus(false);
                    associatedEntityId = -1;
                    associatedEntityName = "";
                    associatedEntityCustomerId = -1;
                    opportunityCustomerEditText.setText("");
                    // Going by the hint set below, associatedEntityType is 0 for opportunity, 1
                    // for customer and 2 for sales job.
                    associatedEntityType = 0;
                    opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
                    opportunityTextView.setTextColor(getResources().getColor(R.color.white));
                    opportunityContainer.setVisibility(View.VISIBLE);
                    customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
                    customerTextView.setTextColor(getResources().getColor(R.color.C303030));
                    salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
                    salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
                    isSalesJobViewSelected = false;
                    opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
                }
            });

            customerSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    purposeEditText.setText("");
                    callToActionId = -1;
                    callToActionName = "";
                    isPurposeSelected = false;
                    changeButtonStatus(false);
                    associatedEntityId = -1;
                    associatedEntityName = "";
                    associatedEntityCustomerId = -1;
                    opportunityCustomerEditText.setText("");
                    associatedEntityType = 1;
                    customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
                    customerTextView.setTextColor(getResources().getColor(R.color.white));
                    opportunityContainer.setVisibility(View.VISIBLE);
                    opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
                    opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
                    salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
                    salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
                    isSalesJobViewSelected = false;
                    opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
                }
            });
        }
    }

}

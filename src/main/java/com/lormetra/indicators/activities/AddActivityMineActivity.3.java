package com.lormetra.indicators.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.adapters.CustomSpinnerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.CalendarUtil;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Form for adding or editing an indicator. It also receives results from the file and image
 * pickers.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    ArrayList<String> conditions;
    @BindView(R2.id.targetUnitEditText)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R2.id.conditionDimmedLinearLayout)
    LinearLayout conditionDimmedLinearLayout;
    @BindView(R2.id.weightDimmedLinearLayout)
    LinearLayout weightDimmedLinearLayout;
    @BindView(R2.id.weightAddActivityEditText)
    EditText weightAddActivityEditText;
    @BindView(R2.id.weightImageView)
    ImageView weightImageView;
    @BindView(R2.id.targetUnitDimmedLinearLayout)
    LinearLayout targetUnitDimmedLinearLayout;
    @BindView(R2.id.project_edit_text)
    EditText projectEditText;
    @BindView(R2.id.important_selected_linear_layout)
    LinearLayout importantSelectedLinearLayout;
    @BindView(R2.id.editLoggedEfforts)
    ImageView editLoggedEfforts;
    @BindView(R2.id.jobEditText)
    EditText jobEditText;
    @BindView(R2.id.applicationSpinner)
    MaterialSpinner applicationSpinner;
    @BindView(R2.id.important_unselected_linear_layout)
    LinearLayout importantUnSelectedLinearLayout;
    @BindView(R2.id.conditionSpinner)
    MaterialSpinner conditionSpinner;
    @BindView(R2.id.assignedTo_edit_text)
    EditText assignedToEditText;
    @BindView(R2.id.notesTextInputLayout)
    TextInputLayout notesTextInputLayout;
    @BindView(R2.id.appProAddActivityEffort)
    Button logEffortAddActivityButton;
    @BindView(R2.id.jobEditTextContainer)
    FrameLayout jobEditTextContainer;
    @BindView(R2.id.start_date_edit_text)
    EditText start_date_edit_text;
    @BindView(R2.id.assigned_to_frame_layout)
    FrameLayout assignedToFrameLayout;
    @BindView(R2.id.notes_edit_text)
    EditText notesEditText;
    @BindView(R2.id.assignedToImportantSelectedLiearLayout)
    LinearLayout assignedToImportantSelectedLinearLayout;
    @BindView(R2.id.assignedToImportantUnSelectedLiearLayout)
    LinearLayout assignedToImportantUnSelectedLinearLayout;
    @BindView(R2.id.indicator_due_date)
    EditText indicatorDueDate;
    @BindView(R2.id.assignedToFollowSelectedLiearLayout)
    LinearLayout assignedToFollowSelectedLinearLayout;
    @BindView(R2.id.assignedToFollowUnSelectedLiearLayout)
    LinearLayout assignedToFollowUnSelectedLinearLayout;
    @BindView(R2.id.indicator_description)
    EditText indicatorDescription;
    @BindView(R2.id.targetEditText)
    EditText targetEditText;
    @BindView(R2.id.actualEditText)
    EditText actualEditText;
    @BindView(R2.id.back_log_important_selected_linear_layout)
    LinearLayout backLogImportantSelectedLinearLayout;
    @BindView(R2.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R2.id.log_effort_FrameLayout)
    FrameLayout loggedEffortFrameLayout;
    @BindView(R2.id.back_log_important_unselected_linear_layout)
    LinearLayout backLogImportantUnSelectedLinearLayout;
    @BindView(R2.id.loggedActualsContainer)
    LinearLayout loggedActualsContainer;
    @BindView(R2.id.loggedEffortsTextView)
    TextView loggedEffortsTextView;
    @BindView(R2.id.board_edit_text_container)
    FrameLayout boardEditTextContainer;
    @BindView(R2.id.trackTargetBasedInputLayout)
    TextInputLayout actualUnitInputLayout;
    @BindView(R2.id.trackTargetBasedUnitContainer)
    TextInputLayout targetUnitInputLayout;
    @BindView(R2.id.startDateContainer)
    FrameLayout start_date_container;
    @BindView(R2.id.targetUnitImageView)
    ImageView targetUnitImageView;
    @BindView(R2.id.advancedModeActualUnitEditText)
    EditText actualUnitEditText;
    @BindView(R2.id.actualEPMEditText)
    EditText actualEPMEditText;
    @BindView(R2.id.actualEPMInputLayout)
    TextInputLayout actualEPMInputLayout;
    @BindView(R2.id.targetEPMEditText)
    EditText targetEPMEditText;
    @BindView(R2.id.targetEPMBasedInputLayout)
    TextInputLayout targetEPMInputLayout;
    Integer startHour;
    Integer startMinute;
    String startTimeText;
    String endTimeText;
    Integer endHour;
    Integer endMinute;
    private Integer weight;
    Calendar dueDatesCalendar;
    @SuppressWarnings("FieldCanBeLocal")
    CustomSpinnerAdapter applicationAdapter;
    CustomSpinnerAdapter conditionAdapter;
    private boolean isCreationForOppPro;
    private String epmProjectId;
    private boolean isBoardSelected;
    private boolean isFromOppPro;
    private String currentCondition;
    IndicatorPreference preferencesHelper;
    Calendar startDatesCalendar;
    String commentText;
    String endDate;
    Integer hour;
    Integer minute;
    String startDate;
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    Date dueDate = null;
    Date starDate = null;
    boolean isForPlan = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isAssignedToUserSelected = false;
    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;
    boolean isForAssignedTo = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    Integer userId;
    Integer tacticId;
    Integer boardId;
    Integer appType;
    String userName;
    String tacticName;
    String boardName;
    String completionDate;
    Date compDate;

    /**
     * Fills the form from an existing indicator's details: fields, spinners, dates and visibility states.
     */
    private void setupEditIndicator(final IndicatorStemexDetails indicatorStemexDetails) {
        // The button is disabled from a posted runnable rather than directly. It runs after this
        // method returns, so it overrides any changeButtonStatus(true) that the text watchers
        // below fire while the fields are being filled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeButtonStatus(false);
            }
        }, 100);

        // Later blocks override this mapping, so their order matters. appType 1 gives spinner
        // index 1, appType 2 gives index 2, and anything else gives index 0 with the start date
        // shown. A non-zero ESP id then switches to index 3, and a linked EPM with appType 3
        // switches to index 4.
        if (appType == 1) {
            isCreationForEngPro = true;
            applicationAdapter.setSelectedIndex(1);
            applicationSpinner.getEditText().setText("EngagementPro");
        } else if (appType == 2) {
            isCreationForEngPro = false;
            applicationAdapter.setSelectedIndex(2);
            applicationSpinner.getEditText().setText("OpportunityPro");
        } else {
            isCreationForEngPro = false;
            applicationAdapter.setSelectedIndex(0);
            applicationSpinner.getEditText().setText("SimpleStrata");
            start_date_container.setVisibility(View.VISIBLE);
        }

        // The null check comes first because comparing the Integer with 0 unboxes it and would
        // throw on null.
        if (indicatorStemexDetails.getEspId() != null && indicatorStemexDetails.getEspId() != 0) {
            isCreationForEngPro = false;
            isCreationForESP = true;
            applicationAdapter.setSelectedIndex(3);
            applicationSpinner.getEditText().setText("Requests");
            boardId = indicatorStemexDetails.getEspId();
            // The request name and number are joined with two spaces.
            boardName = indicatorStemexDetails.getEspRequestName() + "  " + indicatorStemexDetails.getEspRequestNumber();
            start_date_container.setVisibility(View.GONE);

        }

        // In EPM mode board, due date and title count as already provided, so enabling the button
        // depends only on the EPM target and actual fields. Effort, advanced mode and start date
        // are hidden.
        if (preferencesHelper.isEPMLinked() && appType == 3) {
            isCreationForEngPro = false;
            isCreationForESP = false;
            isCreationForEPM = true;
            isBoardSelected = true;
            isDueDateEntered = true;
            isTitleEntered = true;
            applicationAdapter.setSelectedIndex(4);
            applicationSpinner.getEditText().setText("MS Project Online");
            epmProjectId = indicatorStemexDetails.getProjectId();
            boardName = getString(R.string.board);
            loggedEffortFrameLayout.setVisibility(View.GONE);
            advancedModeAddActivityContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            if (isForEdit) {
                notesTextInputLayout.setVisibility(View.GONE);
                boardEditTextContainer.setVisibility(View.GONE);
                targetEPMInputLayout.setVisibility(View.GONE);
                targetEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // A blank target disables the button. A non-blank one enables it only when
                        // a title has been entered.
                        if (editable.toString().trim().length() > 0) {


                            if (isTitleEntered)
                                changeButtonStatus(true);

                        } else
                            changeButtonStatus(false);
                    }
                });

                actualEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.toString().trim().length() > 0) {


                            // Enabling needs a title and a non-empty target as well as a non-empty
                            // actual value. Clearing the actual value always disables the button.
                            if (isTitleEntered)
                                if (targetEPMEditText.getText() != null && targetEPMEditText.getText().toString().length() > 0) {
                                    changeButtonStatus(true);
                                }

                        } else
                            changeButtonStatus(false);
                    }
                });

                // Target and actual values arrive with a trailing character that is stripped here
                targetEPMEditText.setText(indicatorStemexDetails.getEpmInfo().getTarget() == null ? "0" : "" + indicatorStemexDetails.getEpmInfo().getTarget().substring(0, indicatorStemexDetails.getEpmInfo().getTarget().length() - 1));
                actualEPMEditText.setText(indicatorStemexDetails.getEpmInfo().getActual() != null ? "" + indicatorStemexDetails.getEpmInfo().getActual().substring(0, indicatorStemexDetails.getEpmInfo().getActual().length() - 1) : "0");
                actualEPMInputLayout.setVisibility(View.VISIBLE);
            }
        }
        // A non-null description counts as an entered title. Even an empty one sets the flag. The
        // cursor goes to the end of the text.
        if (indicatorStemexDetails.getDescription() != null) {
            isTitleEntered = true;
            indicatorDescription.setText(indicatorStemexDetails.getDescription());
            // The cursor is placed after the last character.
            indicatorDescription.setSelection(indicatorStemexDetails.getDescription().length());
        }


        if (indicatorStemexDetails.getDueDate() != null) {
            isDueDateEntered = true;
            final Date date = indicatorStemexDetails.getDueDate();
            dueDate = date;
            // The default due-date calendar is only a starting instance; its time is replaced by
            // the indicator's due date.
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(date);
            // If formatting throws, isDueDateEntered and dueDate are already set but the display
            // text may be left as it was.
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("yyyyMMdd");
                // Both dates are reduced to yyyyMMdd in the default time zone, so any time on the
                // current calendar day shows the "today" label instead of a date.
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormatNew.format(dueDatesCalendar.getTime()))) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString content = new SpannableString(String.format("%s", getTextViewFormatDate().format(date)));
                    indicatorDueDate.setText(content);
                }
                // A value already held in dueDateToBeSent is kept. Only a null value is filled
                // from the indicator.
                if (dueDateToBeSent == null)
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getDueDate());
            } catch (Exception ignored) {
            }
        }
        // This mirrors the due date block but starts from a plain calendar instance, and it keeps
        // any existing startDateToBeSent.
        if (indicatorStemexDetails.getParsedStartDate() != null) {
            isStartDateEntered = true;
            final Date startDate = indicatorStemexDetails.getParsedStartDate();
            this.starDate = startDate;
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(startDate);
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("yyyyMMdd");
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormatNew.format(startDatesCalendar.getTime()))) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString content = new SpannableString(String.format("%s", getTextViewFormatDate().format(this.starDate)));
                    start_date_edit_text.setText(content);
                }
                if (startDateToBeSent == null)
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getParsedStartDate());
            } catch (Exception ignored) {
            }
        }

        // The name is built as "first last". String.format prints "null" for a missing part.
        if (isForAssignedTo) {
            isAssignedToUserSelected = true;
            userId = indicatorStemexDetails.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexDetails.getUserOwner().getUserFirstName(), indicatorStemexDetails.getUserOwner().getUserLastName());
            // EngagementPro boards are loaded only when not editing. Other apps skip the board
            // lookup when the indicator is linked to an ESP request.
            if (appType == 1) {
                if (!isForEdit) {
                    doWeHaveBoardsEngPro();
                }
            } else {
                if (indicatorStemexDetails.getEspId() == null || indicatorStemexDetails.getEspId() == 0) {
                    doWeHaveBoards(userId, false, false, isCreationForEPM);
                }
            }
            assignedToEditText.setText(userName);

        }
        // The assigned-to row is shown in assigned-to and plan modes only.
        if (isForAssignedTo || isForPlan) {
            assignedToFrameLayout.setVisibility(View.VISIBLE);
        } else {
            assignedToFrameLayout.setVisibility(View.GONE);
        }


        if (indicatorStemexDetails.getIsImportant()) {
            isImportantSelected = true;
            // Each mode has its own pair of important views. Backlog mode updates its pair in
            // addition to the main one.
            if (isForAssignedTo || isForPlan || isForReAssign) {
                assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.GONE);
            } else {
                importantUnSelectedLinearLayout.setVisibility(View.GONE);
                importantSelectedLinearLayout.setVisibility(View.VISIBLE);
                if (isForBacklog) {
                    backLogImportantUnSelectedLinearLayout.setVisibility(View.GONE);
                    backLogImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            isImportantSelected = false;
            if (isForAssignedTo || isForPlan || isForReAssign) {
                assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            } else {
                importantSelectedLinearLayout.setVisibility(View.GONE);
                importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
                if (isForBacklog) {
                    backLogImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
                    backLogImportantSelectedLinearLayout.setVisibility(View.GONE);
                }
            }
        }
        if (isForAssignedTo) {
            if (indicatorStemexDetails.getIsFollowed()) {
                isFollowedSelected = true;
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
            } else {
                isFollowedSelected = false;
                assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside assigned-to mode the follow flag is always true, whatever the indicator
            // says.
            isFollowedSelected = true;
        }
        // An empty note leaves the notes field as it was.
        if (indicatorStemexDetails.getNote() != null && !indicatorStemexDetails.getNote().isEmpty()) {
            notesEditText.setText(indicatorStemexDetails.getNote());
        }


        if (indicatorStemexDetails.getTargetValue() != null) {
            // toPlainString avoids exponent notation, so a target of 1E+3 is rebuilt as 1000
            // before formatting.
            BigDecimal targetValueBigDecimal = new BigDecimal(indicatorStemexDetails.getTargetValue().toPlainString());
            targetEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(targetValueBigDecimal));
        }
        // A missing actual value clears the field, but a missing target leaves the target field
        // untouched.
        if (indicatorStemexDetails.getActualValue() != null) {
            BigDecimal actualValueBigDecimal = new BigDecimal(indicatorStemexDetails.getActualValue().toPlainString());
            actualEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(actualValueBigDecimal));
        } else {
            actualEditText.setText("");
        }

        // The board row is shown only for an unshared indicator with a parent board id. For a
        // shared one its visibility is left as it was.
        if (indicatorStemexDetails.getParentBoardId() != null) {
            boardId = indicatorStemexDetails.getParentBoardId();
            if (!indicatorStemexDetails.isShared()) {
                boardEditTextContainer.setVisibility(View.VISIBLE);
            }
        } else {
            boardEditTextContainer.setVisibility(View.GONE);
        }
        // boardId is the parent board id when present, otherwise whatever was set earlier, such as
        // the ESP id. Shared boards count as already selected.
        if (indicatorStemexDetails.getParentBoardName() != null) {
            boardName = String.format("%s", indicatorStemexDetails.getParentBoardName());
            if (appType != 1) {
                doWeHaveJobs(boardId, false);
            } else {
                doWeHaveJobsEngPro(boardId);
            }
            if (indicatorStemexDetails.isShared())
                isBoardSelected = true;
            projectEditText.setText(boardName);
        }
        if (indicatorStemexDetails.getTacticTacticId() != null) {
            jobEditTextContainer.setVisibility(View.VISIBLE);
            tacticId = indicatorStemexDetails.getTacticTacticId();
        } else {
            jobEditTextContainer.setVisibility(View.GONE);
        }
        if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getTacticTitle() != null) {
            tacticName = String.format("%s", indicatorStemexDetails.getTactic().getTacticTitle());
            jobEditText.setText(tacticName);
        }
        // A unit inherited from the tactic locks the field. A zero dropdown height and a null key
        // listener stop both picking and typing, and grey colors plus the dimmed overlay mark it
        // as fixed.
        if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getUnit() != null) {
            targetUnitEditText.setText(String.format("%s", indicatorStemexDetails.getTactic().getUnit()));
            actualUnitEditText.setText(String.format("%s", indicatorStemexDetails.getTactic().getUnit()));
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);
            int defaultColor = ContextCompat.getColor(this, R.color.CDFDEE2);
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled},
            };
            int[] colors = new int[]{
                    defaultColor,
            };
            ColorStateList myColorStateList = new ColorStateList(states, colors);
            targetUnitInputLayout.setDefaultHintTextColor(myColorStateList);
            actualUnitInputLayout.setDefaultHintTextColor(myColorStateList);
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);

        } else {
            // The editable styling is restored only when the indicator has its own unit. With no
            // unit at all, the field's current state is left unchanged.
            if (indicatorStemexDetails.getUnit() != null) {
                targetUnitEditText.setText(String.format("%s", indicatorStemexDetails.getUnit()));
                actualUnitEditText.setText(String.format("%s", indicatorStemexDetails.getUnit()));
                targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
                targetUnitEditText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                int defaultColor = ContextCompat.getColor(this, R.color.CA5A3A3);
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled},
                };
                int[] colors = new int[]{
                        defaultColor,
                };
                ColorStateList myColorStateList = new ColorStateList(states, colors);
                targetUnitInputLayout.setDefaultHintTextColor(myColorStateList);
                targetUnitEditText.setTextColor(Color.parseColor("#303030"));
                actualUnitInputLayout.setDefaultHintTextColor(myColorStateList);
                actualUnitEditText.setTextColor(Color.parseColor("#303030"));
                targetUnitImageView.setVisibility(View.VISIBLE);
                targetUnitDimmedLinearLayout.setVisibility(View.GONE);
            }

        }
        // A tactic-linked indicator carries no weight of its own, so the weight is cleared and
        // input disabled. Otherwise the weight stays editable and is prefilled when present.
        if (indicatorStemexDetails.getTacticTacticId() != null) {
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
        } else {
            if (indicatorStemexDetails.getWeight() != null) {
                weightDimmedLinearLayout.setVisibility(View.GONE);
                weight = indicatorStemexDetails.getWeight();
                weightAddActivityEditText.setText(String.format("%s", indicatorStemexDetails.getWeight()));
                weightAddActivityEditText.setEnabled(true);
                weightImageView.setVisibility(View.VISIBLE);
            } else {
                weightDimmedLinearLayout.setVisibility(View.GONE);
                weight = null;
                weightAddActivityEditText.setText("");
                weightAddActivityEditText.setEnabled(true);
                weightImageView.setVisibility(View.VISIBLE);
            }
        }

        // A condition inherited from the tactic is shown read-only: no arrow, spinner disabled,
        // dimmed overlay. The indicator's own condition stays editable, but only when it is
        // non-null.
        if (indicatorStemexDetails.getTacticTacticId() != null) {
            conditionSpinner.setDrawable(null, false);
            // Condition codes map as 2 to "more than", 3 to "equal", and every other code to "less
            // than". getTactic() must be non-null whenever a tactic id is present.
            currentCondition = getString(indicatorStemexDetails.getTactic().getCondition() == 2 ? R.string.cond_more_than : indicatorStemexDetails.getTactic().getCondition() == 3 ? R.string.cond_equal : R.string.cond_less_than);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            // indexOf returns -1 when the label is not in conditions.
            conditionAdapter.setSelectedIndex(conditions.indexOf(currentCondition));
            conditionSpinner.getEditText().setText(getConditionValue(indicatorStemexDetails.getTactic().getCondition()));
            conditionSpinner.setEnabled(false);
        } else {
            if (indicatorStemexDetails.getCondition() != null) {
                setUpUnitSpinner();
                currentCondition = getString(indicatorStemexDetails.getCondition() == 2 ? R.string.cond_more_than : indicatorStemexDetails.getCondition() == 3 ? R.string.cond_equal : R.string.cond_less_than);
                conditionSpinner.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_black), false);
                conditionDimmedLinearLayout.setVisibility(View.GONE);
                conditionSpinner.getEditText().setText(currentCondition);
                conditionSpinner.setEnabled(true);
            }
        }

        if (!isForAssignedTo) {
            // Only the first effort entry is used, and only when it has hours or minutes. In EPM
            // mode the effort frame stays hidden.
            if (indicatorStemexDetails.getEfforts() != null && indicatorStemexDetails.getEfforts().size() > 0 && (indicatorStemexDetails.getEfforts().get(0).getHours() != null || indicatorStemexDetails.getEfforts().get(0).getMinutes() != null)) {
                if (!isCreationForEPM)
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                hour = indicatorStemexDetails.getEfforts().get(0).getHours();
                minute = indicatorStemexDetails.getEfforts().get(0).getMinutes();
                commentText = indicatorStemexDetails.getEfforts().get(0).getNote();
                completionDate = indicatorStemexDetails.getEfforts().get(0).getCompletedDate();
                compDate = indicatorStemexDetails.getEfforts().get(0).getCompletionDate();
                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, indicatorStemexDetails.getEfforts().get(0).getHours(),
                        indicatorStemexDetails.getEfforts().get(0).getMinutes()));
                logEffortAddActivityButton.setVisibility(View.GONE);

                // The listener reads the fields at click time, so it sends the latest effort
                // values, not the ones present when it was set up. The result comes back under
                // request code 1199.
                editLoggedEfforts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                        if (isFromOppPro || isCreationForOppPro) {
                            intent.putExtra("isForOppPro", true);
                        }
                        intent.putExtra("isFromAddActivity", true);
                        intent.putExtra("hour", hour);
                        intent.putExtra("minute", minute);
                        intent.putExtra("startHour", startHour);
                        intent.putExtra("startTimeText", startTimeText);
                        intent.putExtra("startMinute", startMinute);
                        intent.putExtra("endHour", endHour);
                        intent.putExtra("endMinute", endMinute);
                        intent.putExtra("endTimeText", endTimeText);
                        intent.putExtra("commentText", commentText);
                        intent.putExtra("completionDate", completionDate);
                        intent.putExtra("compDate", compDate);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("endDate", endDate);
                        startActivityForResult(intent, 1199);
                    }
                });
            } else {
                // With no logged effort, the log button replaces the summary.
                if (!isCreationForEPM)
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                loggedActualsContainer.setVisibility(View.GONE);
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }
        }
    }
}

package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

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
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.CalendarUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Form activity for adding or editing an activity. It also receives image and file picker
 * callbacks.
 */
public class AddActivityMineActivity extends BaseActivity implements ImagePickerCallback, FilePickerCallback {

    @BindView(R.id.actual_epm_edit_text)
    EditText actualEPMEditText;
    @BindView(R.id.actual_epm_text_input_layout)
    TextInputLayout actualEPMInputLayout;
    @BindView(R.id.actual_edit_text)
    EditText actualEditText;
    @BindView(R.id.actual_unit_edit_text)
    EditText actualUnitEditText;
    @BindView(R.id.actual_unit_text_input_layout)
    TextInputLayout actualUnitInputLayout;
    @BindView(R.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    CustomSpinnerAdapter applicationAdapter;
    @BindView(R.id.add_activity_application_spinner)
    MaterialSpinnerxxx applicationSpinner;
    @BindView(2131362373)
    EditText assignedToEditText;
    @BindView(R.id.assigned_to_following_selected_linear_layout)
    LinearLayout assignedToFollowSelectedLinearLayout;
    @BindView(R.id.assigned_to_following_un_selected_linear_layout)
    LinearLayout assignedToFollowUnSelectedLinearLayout;
    @BindView(R.id.assigned_to_frame_layout)
    FrameLayout assignedToFrameLayout;
    @BindView(R.id.assigned_to_important_selected_linear_layout)
    LinearLayout assignedToImportantSelectedLinearLayout;
    @BindView(R.id.assigned_to_important_un_selected_linear_layout)
    LinearLayout assignedToImportantUnSelectedLinearLayout;
    @BindView(R.id.back_log_important_selected_linear_layout)
    LinearLayout backLogImportantSelectedLinearLayout;
    @BindView(R.id.back_log_important_un_selected_linear_layout)
    LinearLayout backLogImportantUnSelectedLinearLayout;
    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;
    String commentText;
    CustomSpinnerAdapter conditionAdapter;
    @BindView(R.id.condition_dimmed_linear_layout)
    LinearLayout conditionDimmedLinearLayout;
    @BindView(R.id.add_activity_condition_spinner)
    MaterialSpinnerxxx conditionSpinner;
    Calendar dueDatesCalendar;
    @BindView(R.id.edit_logged_efforts)
    ImageView editLoggedEfforts;
    String endDate;
    Integer endHour;
    Integer endMinute;
    String endTimeText;
    private String epmProjectId;
    Integer hour;
    @BindView(R.id.important_selected_linear_layout)
    LinearLayout importantSelectedLinearLayout;
    @BindView(R.id.important_un_selected_linear_layout)
    LinearLayout importantUnSelectedLinearLayout;
    @BindView(2131367720)
    EditText indicatorDescription;
    @BindView(2131363376)
    EditText indicatorDueDate;
    @BindView(R.id.job_edit_text)
    EditText jobEditText;
    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.log_efforts_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.logged_actuals_container_add_activity)
    LinearLayout loggedActualsContainer;
    @BindView(R.id.logged_effort_frame_layout)
    FrameLayout loggedEffortFrameLayout;
    @BindView(R.id.logged_efforts_text_view)
    TextView loggedEffortsTextView;
    Integer minute;
    @BindView(2131365885)
    EditText notesEditText;
    @BindView(R.id.notes_text_input_layout)
    TextInputLayout notesTextInputLayout;
    @BindView(R.id.project_edit_text)
    EditText projectEditText;
    ServingModelSharedPreferencesManager servingModelSharedPreferencesManagerBaseActivity;
    String startDate;
    Calendar startDatesCalendar;
    Integer startHour;
    Integer startMinute;
    String startTimeText;
    @BindView(R.id.start_date_container)
    FrameLayout start_date_container;
    @BindView(2131367346)
    EditText start_date_edit_text;
    @BindView(R.id.target_epm_edit_text)
    EditText targetEPMEditText;
    @BindView(R.id.target_epm_text_input_layout)
    TextInputLayout targetEPMInputLayout;
    @BindView(2131367536)
    EditText targetEditText;
    @BindView(R.id.target_dimmed_linear_layout)
    LinearLayout targetUnitDimmedLinearLayout;
    @BindView(2131367551)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.unit_image_view)
    ImageView targetUnitImageView;
    @BindView(R.id.target_unit_text_input_layout)
    TextInputLayout targetUnitInputLayout;
    @BindView(R.id.weight_add_activity_edit_text)
    EditText weightAddActivityEditText;
    @BindView(R.id.weight_dimmed_linear_layout)
    LinearLayout weightDimmedLinearLayout;
    @BindView(R.id.weight_image_view)
    ImageView weightImageView;
    /**
     * Null means no date has been chosen for sending yet. setupEditIndicator fills these only
     * while they are null.
     */
    String dueDateToBeSent = null;
    String startDateToBeSent = null;

    // Fills the form from an existing indicator's details.
    private void setupEditIndicator(IndicatorStemexDetails indicatorStemexObject) {
        // This runs on the handler's looper 100 ms after the method returns. That is after the
        // setText calls below have run the text watchers, so the form opens with the button
        // disabled whatever those watchers decided.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeButtonStatus(false);
            }
        }, 100);
        // appType 1 selects spinner index 1 and 2 selects index 2. Every other value falls back to
        // index 0 with the start date shown. The checks below may override this choice.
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
        // A non-null, non-zero ESP id takes precedence over the appType choice above. It switches
        // the form to Requests and hides the start date.
        if ((indicatorStemexObject.getEspId() != null) && (indicatorStemexObject.getEspId() != 0)) {
            isCreationForEngPro = false;
            isCreationForESP = true;
            applicationAdapter.setSelectedIndex(3);
            applicationSpinner.getEditText().setText("Requests");
            boardId = indicatorStemexObject.getEspId();
            // The label joins the request name and number with two spaces, for example "Alpha
            // 42".
            boardName = indicatorStemexObject.getEspRequestName() + "  " + indicatorStemexObject.getEspRequestNumber();
            start_date_container.setVisibility(View.GONE);
            doWeHaveRequests();

        }
        // This check comes after the Requests check, so when EPM is linked and appType is 3 it
        // overrides a Requests selection. The board, due date and title flags are forced true so
        // those fields need no input in this mode.
        if (servingModelSharedPreferencesManagerBaseActivity.isEPMLinked() && appType == 3) {
            isCreationForEngPro = false;
            isCreationForESP = false;
            isCreationForEPM = true;
            // Only the flags set here are forced; the title flag is also set later when a
            // description exists.
            isBoardSelected = true;
            isDueDateEntered = true;
            isTitleEntered = true;
            applicationAdapter.setSelectedIndex(4);
            applicationSpinner.getEditText().setText("MS Project Online");
            epmProjectId = indicatorStemexObject.getProjectId();
            // EPM uses the generic board label as its board name.
            boardName = getString(R.string.board);
            loggedEffortFrameLayout.setVisibility(View.GONE);
            advancedModeAddActivityContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            if (isForEdit) {
                notesTextInputLayout.setVisibility(View.GONE);
                boardEditTextContainer.setVisibility(View.GONE);
                targetEPMInputLayout.setVisibility(View.GONE);
                // These watchers are attached only while editing in EPM mode, so in that mode the
                // button follows the target and actual fields. Clearing either field disables it.
                targetEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0) {
                            if (isTitleEntered)
                                changeButtonStatus(true);
                        } else {
                            changeButtonStatus(false);
                        }
                    }
                });
                actualEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0) {
                            if (isTitleEntered) {
                                // Actual alone never enables the button; target must also be
                                // non-empty. Target alone, in the watcher above, needs only the
                                // title flag.
                                if (targetEPMEditText.getText() != null && targetEPMEditText.getText().toString().length() > 0) {
                                    changeButtonStatus(true);
                                }
                            }
                        } else {
                            changeButtonStatus(false);
                        }
                    }
                });
                // The listeners above are already attached, so these setText calls run them, and
                // the delayed call posted at the start later sets the button back to disabled. The
                // last character of each value is dropped, so "1234" shows as "123". A null value
                // shows "0". A non-null value must have at least one character, because
                // substring(0, -1) throws.
                targetEPMEditText.setText(indicatorStemexObject.getEpmInfo().getTarget() == null ? "0" : indicatorStemexObject.getEpmInfo().getTarget().substring(0, indicatorStemexObject.getEpmInfo().getTarget().length() - 1) + "");
                actualEPMEditText.setText(indicatorStemexObject.getEpmInfo().getActual() != null ? indicatorStemexObject.getEpmInfo().getActual().substring(0, indicatorStemexObject.getEpmInfo().getActual().length() - 1) + "" : "0");
                actualEPMInputLayout.setVisibility(View.VISIBLE);

            }

        }
        if (indicatorStemexObject.getDescription() != null) {
            // A description counts as an entered title. The cursor is placed after its last
            // character.
            isTitleEntered = true;
            indicatorDescription.setText(indicatorStemexObject.getDescription());
            indicatorDescription.setSelection(indicatorStemexObject.getDescription().length());
        }
        if (indicatorStemexObject.getDueDate() != null) {
            isDueDateEntered = true;
            dueDate = indicatorStemexObject.getDueDate();
            // setTime replaces the calendar's default date, so only the instance is reused.
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            SimpleDateFormat simpleDateFormat;
            // isDueDateEntered and dueDate are set before this try, so they stay set even when
            // formatting throws and the field text is left unchanged.
            try {
                simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                // Both dates are formatted as yyyyMMdd in the default time zone, so any time on
                // the current calendar day shows the "today" label instead of a date.
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormat.format(dueDatesCalendar.getTime())))
                    indicatorDueDate.setText(R.string.today);
                else {
                    String value = String.format("%s", getTextViewFormatDate().format(dueDate));
                    SpannableString spanString = new SpannableString(value);
                    indicatorDueDate.setText(spanString);
                }
                // This only fills the value while it is null, so a due date already chosen for
                // sending is never overwritten by the indicator's own date.
                if (dueDateToBeSent == null)
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexObject.getDueDate());

            } catch (Exception ignored) {
            }
        }
        if (indicatorStemexObject.getParsedStartDate() != null) {
            isStartDateEntered = true;
            starDate = indicatorStemexObject.getParsedStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);
            SimpleDateFormat simpleDateFormat;
            try {
                simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormat.format(startDatesCalendar.getTime())))
                    start_date_edit_text.setText(getString(R.string.today));
                else {
                    String value = String.format("%s", getTextViewFormatDate().format(starDate));
                    SpannableString spanString = new SpannableString(value);
                    start_date_edit_text.setText(spanString);
                }
                // This only fills the value while it is null, so a start date already chosen for
                // sending is kept.
                if (startDateToBeSent == null)
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexObject.getParsedStartDate());

            } catch (Exception ignored) {
            }
        }
        // When assigned to someone, the owner must be non-null. Boards, requests or EngagementPro
        // boards are loaded for that owner. EngagementPro skips the load while editing.
        if (isForAssignedTo) {
            isAssignedToUserSelected = true;
            // userId is set before doWeHaveBoards below, which receives it.
            userId = indicatorStemexObject.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexObject.getUserOwner().getUserFirstName(), indicatorStemexObject.getUserOwner().getUserLastName());

            if (appType == 1) {
                if (!isForEdit) {
                    doWeHaveBoardsEngPro();
                }
            } else if ((indicatorStemexObject.getEspId() != null) && (indicatorStemexObject.getEspId() != 0)) {
                doWeHaveRequests();
            } else {
                doWeHaveBoards(userId, false, false, isCreationForEPM);
            }
            assignedToEditText.setText(userName);
        }
        // The assignee field is visible only in assigned-to or plan mode.
        if (!isForAssignedTo && !isForPlan)
            assignedToFrameLayout.setVisibility(View.GONE);
        else
            assignedToFrameLayout.setVisibility(View.VISIBLE);

        if (indicatorStemexObject.getIsImportant()) {
            isImportantSelected = true;
            // The assigned-to, plan and reassign modes use their own important toggles. The
            // backlog toggle is updated only in backlog mode.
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
            if (indicatorStemexObject.getIsFollowed()) {
                isFollowedSelected = true;
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
            } else {
                isFollowedSelected = false;
                assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside assigned-to mode the follow state is always true, whatever the indicator
            // holds.
            isFollowedSelected = true;
        }

        // An empty note leaves the notes field as it was.
        if (indicatorStemexObject.getNote() != null && !indicatorStemexObject.getNote().isEmpty()) {
            notesEditText.setText(indicatorStemexObject.getNote());
        }
        if (indicatorStemexObject.getTargetValue() != null) {
            // The value is rebuilt from its plain-string form, so an exponent form such as 1E+3
            // reaches the formatter as 1000.
            BigDecimal exactValue = new BigDecimal(indicatorStemexObject.getTargetValue().toPlainString());
            String actual = FormatsUtil.getInstance().valuesFormatWithOutComma().format(exactValue);
            targetEditText.setText(actual);
        }
        if (indicatorStemexObject.getActualValue() != null) {
            BigDecimal exactValue = new BigDecimal(indicatorStemexObject.getActualValue().toPlainString());
            String actual = FormatsUtil.getInstance().valuesFormatWithOutComma().format(exactValue);
            actualEditText.setText(actual);
        } else {
            // A missing actual clears the field so no earlier text remains.
            actualEditText.setText("");
        }
        // A parent board is kept as boardId. Its field is shown only for non-shared indicators,
        // and a shared indicator counts as having its board selected further down.
        if (indicatorStemexObject.getParentBoardId() != null) {
            boardId = indicatorStemexObject.getParentBoardId();
            if (!indicatorStemexObject.isShared()) {
                boardEditTextContainer.setVisibility(View.VISIBLE);
            }
        } else {
            boardEditTextContainer.setVisibility(View.GONE);
        }
        if (indicatorStemexObject.getParentBoardName() != null) {
            boardName = String.format("%s", indicatorStemexObject.getParentBoardName());
            // Jobs are loaded for boardId, which the block above set. appType 1 uses the
            // EngagementPro loader.
            if (appType != 1)
                doWeHaveJobs(boardId, false);
            else
                doWeHaveJobsEngPro(boardId);
            if (indicatorStemexObject.isShared()) {
                isBoardSelected = true;
            }
            projectEditText.setText(boardName);
        }

        // The job field is shown only when the indicator belongs to a tactic.
        if (indicatorStemexObject.getTacticTacticId() != null) {
            jobEditTextContainer.setVisibility(View.VISIBLE);
            tacticId = indicatorStemexObject.getTacticTacticId();
        } else {
            jobEditTextContainer.setVisibility(View.GONE);
        }
        if (indicatorStemexObject.getTactic() != null && indicatorStemexObject.getTactic().getTacticTitle() != null) {
            tacticName = String.format("%s", indicatorStemexObject.getTactic().getTacticTitle());
            jobEditText.setText(tacticName);
        }
        // A tactic's unit locks the unit field. A zero dropdown height and a null key listener
        // make it read-only, and the dimmed overlay covers it. The other branch restores the key
        // listener and dropdown height, so a previous lock does not carry over.
        if (indicatorStemexObject.getTactic() != null && indicatorStemexObject.getTactic().getUnit() != null) {
            targetUnitEditText.setText(String.format("%s", indicatorStemexObject.getTactic().getUnit()));
            actualUnitEditText.setText(String.format("%s", indicatorStemexObject.getTactic().getUnit()));
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);
            int hintColor = ContextCompat.getColor(this, R.color.CDFDEE2);

            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    hintColor
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);

            targetUnitInputLayout.setDefaultHintTextColor(colorStateList);
            actualUnitInputLayout.setDefaultHintTextColor(colorStateList);
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);
        } else if (indicatorStemexObject.getUnit() != null) {
            targetUnitEditText.setText(String.format("%s", indicatorStemexObject.getUnit()));
            actualUnitEditText.setText(String.format("%s", indicatorStemexObject.getUnit()));
            targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
            targetUnitEditText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            int hintColor = ContextCompat.getColor(this, R.color.CA5A3A3);
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    hintColor
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            targetUnitInputLayout.setDefaultHintTextColor(colorStateList);
            targetUnitEditText.setTextColor(Color.parseColor("#303030"));
            actualUnitInputLayout.setDefaultHintTextColor(colorStateList);
            actualUnitEditText.setTextColor(Color.parseColor("#303030"));
            targetUnitImageView.setVisibility(View.VISIBLE);
            targetUnitDimmedLinearLayout.setVisibility(View.GONE);
        }
        // A tactic owns the weight, so the indicator's weight is cleared and the field disabled.
        // Without a tactic, the indicator's weight is shown and stays editable.
        if (indicatorStemexObject.getTacticTacticId() != null) {
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
        } else if (indicatorStemexObject.getWeight() != null) {
            weightDimmedLinearLayout.setVisibility(View.GONE);
            weight = indicatorStemexObject.getWeight();
            weightAddActivityEditText.setText(String.format("%s", indicatorStemexObject.getWeight()));
            weightAddActivityEditText.setEnabled(true);
            weightImageView.setVisibility(View.VISIBLE);
        } else {
            weightDimmedLinearLayout.setVisibility(View.GONE);
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(true);
            weightImageView.setVisibility(View.VISIBLE);
        }
        // A job (tactic) fixes the condition; otherwise the indicator's own condition stays editable
        if (indicatorStemexObject.getTacticTacticId() != null) {
            conditionSpinner.setDrawable(null, false);
            // Condition code 2 maps to "more than" and 3 to "equal". Any other code, including 1,
            // maps to "less than".
            if (indicatorStemexObject.getTactic().getCondition() == 2)
                currentCondition = getString(R.string.cond_more_than);
            else if (indicatorStemexObject.getTactic().getCondition() == 3)
                currentCondition = getString(R.string.cond_equal);
            else
                currentCondition = getString(R.string.cond_less_than);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            // indexOf gives -1 when the label is not in the conditions list.
            conditionAdapter.setSelectedIndex(conditions.indexOf(currentCondition));
            conditionSpinner.getEditText().setText(getConditionValue(indicatorStemexObject.getTactic().getCondition()));
            conditionSpinner.setEnabled(false);
        } else if (indicatorStemexObject.getCondition() != null) {
            setUpUnitSpinner();
            // The same code mapping as the tactic branch, but here the spinner stays enabled with
            // its arrow drawable.
            if (indicatorStemexObject.getCondition() == 2)
                currentCondition = getString(R.string.cond_more_than);
            else if (indicatorStemexObject.getCondition() == 3)
                currentCondition = getString(R.string.cond_equal);
            else
                currentCondition = getString(R.string.cond_less_than);
            conditionSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
            conditionDimmedLinearLayout.setVisibility(View.GONE);
            conditionSpinner.getEditText().setText(currentCondition);
            conditionSpinner.setEnabled(true);
        }
        if (!isForAssignedTo) {
            // Only the first effort entry is used, and only when it has hours or minutes.
            // Otherwise the log button is shown instead of the logged summary.
            if (indicatorStemexObject.getEfforts() != null && indicatorStemexObject.getEfforts().size() > 0
                    && (indicatorStemexObject.getEfforts().get(0).getHours() != null ||
                    indicatorStemexObject.getEfforts().get(0).getMinutes() != null)) {
                // The effort values are still loaded for EPM even though the frame stays hidden.
                if (!isCreationForEPM) // efforts are not shown for EPM
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                hour = indicatorStemexObject.getEfforts().get(0).getHours();
                minute = indicatorStemexObject.getEfforts().get(0).getMinutes();
                commentText = indicatorStemexObject.getEfforts().get(0).getNote();
                completionDate = indicatorStemexObject.getEfforts().get(0).getCompletedDate();
                compDate = indicatorStemexObject.getEfforts().get(0).getCompletionDate();
                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, indicatorStemexObject.getEfforts().get(0).getHours(), indicatorStemexObject.getEfforts().get(0).getMinutes()));
                logEffortAddActivityButton.setVisibility(View.GONE);
                // The listener reads the fields when clicked, not now, so later changes to hour,
                // minute or the time texts are passed along. The result comes back under request
                // code 1199.
                this.editLoggedEfforts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent newIntent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                        // Either flag marks the log screen as being for OpportunityPro.
                        if (isFromOppPro || isCreationForOppPro) {
                            newIntent.putExtra("isForOppPro", true);
                        }
                        newIntent.putExtra("isFromAddActivity", true);
                        newIntent.putExtra("hour", hour);
                        newIntent.putExtra("minute", minute);
                        newIntent.putExtra("startHour", startHour);
                        newIntent.putExtra("startTimeText", startTimeText);
                        newIntent.putExtra("startMinute", startMinute);
                        newIntent.putExtra("endHour", endHour);
                        newIntent.putExtra("endMinute", endMinute);
                        newIntent.putExtra("endTimeText", endTimeText);
                        newIntent.putExtra("commentText", commentText);
                        newIntent.putExtra("completionDate", completionDate);
                        newIntent.putExtra("compDate", compDate);
                        newIntent.putExtra("startDate", startDate);
                        newIntent.putExtra("endDate", endDate);
                        startActivityForResult(newIntent, 1199);
                    }
                });
            } else {
                if (!isCreationForEPM)
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                loggedActualsContainer.setVisibility(View.GONE);
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }
        }
    }
}

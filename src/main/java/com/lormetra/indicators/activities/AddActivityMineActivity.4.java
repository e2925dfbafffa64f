package com.lormetra.indicators.activities;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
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
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.utils.CalendarUtil;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    Intent argsReceived;
    @BindView(R.id.indicator_description)
    EditText indicatorDescription;
    @BindView(R.id.actual_unit_edit_text)
    EditText actualUnitEditText;
    @BindView(R.id.indicator_due_date)
    EditText indicatorDueDate;
    @BindView(R.id.advanced_view_below_linear_layout)
    LinearLayout belowLinearLayout;
    @BindView(R.id.important_container)
    FrameLayout importantContainer;

    @BindView(R.id.opportunity_container)
    FrameLayout opportunityContainer;
    private boolean isCreationForOppPro;
    private boolean isOpportunityOrCustomerSelected;


    private boolean isPurposeSelected;
    @BindView(R.id.opportunity_customer_edit_text)
    EditText opportunityCustomerEditText;
    @BindView(R.id.assignedTo_edit_text)
    EditText assignedToEditText;
    @BindView(R.id.for_container)
    FrameLayout forContainer;
    @BindView(R.id.logged_actuals_container)
    LinearLayout loggedActualsContainer;
    @BindView(R.id.log_effort_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R.id.progress_container)
    LinearLayout progressContainer;
    @BindView(R.id.advanced_mode_empty_view)
    View advancedModeEmptyView;
    @BindView(R.id.add_activity_button)
    Button addActivityButtonGreyed;
    @BindView(R.id.add_close_activity_button)
    Button addCloseActivityButton;
    @BindView(R.id.important_selected_linear_layout)
    LinearLayout importantSelectedLinearLayout;
    @BindView(R.id.important_un_selected_linear_layout)
    LinearLayout importantUnSelectedLinearLayout;
    @BindView(R.id.logged_effort_frame_layout)
    FrameLayout loggedEffortFrameLayout;

    @BindView(R.id.arrow_up_down_image_view)
    ImageView arrowUpDownImageView;
    @BindView(R.id.add_activity_opp_pro_container)
    LinearLayout addActivityOppProContainer;
    @BindView(R.id.opportunity_customer_dimmed_layout)
    LinearLayout OpportunityCustomerDimmedLayout;
    @BindView(R.id.edit_logged_efforts_button)
    ImageView editLoggedEfforts;
    @BindView(R.id.sales_job_selector_linear_layout)
    LinearLayout salesJobSelector;
    @BindView(R.id.sales_job_view_text_view)
    TextView salesJobTextView;
    private boolean isSalesJobViewSelected;
    @BindView(R.id.customer_selector_linear_layout)
    LinearLayout customerSelector;
    @BindView(R.id.customer_view_text_view)
    TextView customerTextView;
    @BindView(R.id.opportunity_selector_linear_layout)
    LinearLayout opportunitySelector;
    @BindView(R.id.opportunity_text_view)
    TextView opportunityTextView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.opportunity_customer_text_input_layout)
    TextInputLayout opportunityCustomerTextInputLayout;
    @BindView(R.id.application_spinner)
    MaterialSpinner applicationSpinner;
    @BindView(R.id.indicator_due_date_container)
    FrameLayout dueDateContainer;
    @BindView(R.id.assignedTo_frame_layout)
    FrameLayout assignedToFrameLayout;
    @BindView(R.id.notes_edit_text)
    EditText notesEditText;
    @BindView(R.id.notes_text_input_layout)
    TextInputLayout notesTextInputLayout;
    @BindView(R.id.back_log_important_container)
    FrameLayout backLogImportantContainer;
    @BindView(R.id.attachment_frame_layout)
    FrameLayout attachmentFrameLayout;
    @BindView(R.id.target_unit_edit_text)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.target_unit_image_view)
    ImageView targetUnitImageView;
    @BindView(R.id.target_edit_text)
    EditText targetEditText;
    @BindView(R.id.purpose_edit_text)
    EditText purposeEditText;
    @BindView(R.id.logged_efforts_text_view)
    TextView loggedEffortsTextView;
    @BindView(R.id.start_date_container)
    FrameLayout start_date_container;
    @BindView(R.id.start_date_edit_text)
    EditText start_date_edit_text;
    String startDateToBeSent;
    String dueDateToBeSent;
    Date dueDate;
    Date starDate;
    Calendar startDatesCalendar;
    Calendar dueDatesCalendar;
    boolean isForPlan;
    boolean isForReAssign;
    boolean isForBacklog;
    boolean isForEdit;
    boolean isCreationForEPM;
    boolean isAssignedToUserSelected;
    boolean isTitleEntered;
    boolean isDueDateEntered;
    boolean isStartDateEntered;
    boolean isImportantSelected;
    boolean isForAssignedTo;
    private boolean isNoteSelected;


    private boolean isFromOppPro;
    Integer startHour;
    Integer endHour;
    Integer startMinute;
    Integer endMinute;
    String completionDate;
    Date compDate;

    private Integer callFromId;
    private String callFromName;
    Integer userId, appType;
    String userName;
    private String associatedEntityName;

    String startDate;
    String endDate;
    Integer hour;
    Integer minute;
    Integer associatedEntityId;
    int associatedEntityType;
    private Integer callToActionId;
    private String callToActionName;
    private IndicatorStemexDetails indicatorStemexDetails;

    private OppProDetailsResultModel oppProDetailsResultModel ;
    String startTimeText;
    String endTimeText;
    String commentText;


    /**
     * Fills the form from an existing OppPro record. It reads both the parameter and the
     * oppProDetailsResultModel field, so the field must be set before this call. Its associated
     * entity name must be non-null, because it is compared at once with equals().
     */
    private void setupEditIndicatorOppPro(OppProDetailsResultModel model) {
        if (this.oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob")){
            opportunityContainer.setVisibility(View.GONE);
            isOpportunityOrCustomerSelected = true;
        }
        notesTextInputLayout.setHint(R.string.req_notes);
        isCreationForOppPro = true;
        purposeEditText.setText(model.getCallToActionTitle());
        isPurposeSelected = true;
        importantContainer.setVisibility(View.GONE);
        belowLinearLayout.setVisibility(View.GONE);
        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
        arrowUpDownImageView.setRotation(0);
        addActivityOppProContainer.setVisibility(View.GONE);
        // The disable is posted 100 ms later on the main thread's queue, so it runs after the
        // current setup pass. Any enable done synchronously during this method or its callers is
        // overridden and the button ends up disabled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addActivityButtonGreyed.setEnabled(false);

            }
        }, 100);
        forContainer.setVisibility(View.GONE);
        OpportunityCustomerDimmedLayout.setVisibility(View.VISIBLE);
        opportunityCustomerEditText.setText(model.getAssociatedEntityTitle());
        if (model.getSubject() != null) {
            isTitleEntered = true;
            indicatorDescription.setText(model.getSubject());
            indicatorDescription.setSelection(model.getSubject().length());
        }

        if (model.getObtainedOppProScheduleEndDate() != null) {
            isDueDateEntered = true;
            dueDate = model.getObtainedOppProScheduleEndDate();
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            try {
                // Formatting both values to year, month and day drops the time of day. For
                // example, 09:00 and 23:30 on the same day give identical strings, and the field
                // shows "Today" instead of the formatted date.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMdd");
                String date1 = simpleDateFormat1.format(Calendar.getInstance().getTime());
                String date2 = simpleDateFormat1.format(dueDatesCalendar.getTime());

                if (date1.equals(date2)) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString endDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                    indicatorDueDate.setText(endDate);
                }
                // Only filled when still null, so an API date already chosen is kept and not
                // replaced by the model's date.
                if (dueDateToBeSent == null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleEndDate());
                }
            }catch (Exception e){

            }
        }

        // Same day comparison as for the due date, applied to the start date. Here the calendar
        // starts from the plain calendar instance, not from the due date default.
        if (model.getObtainedOppProScheduleStartDate() != null){
            isStartDateEntered = true;
            starDate = model.getObtainedOppProScheduleStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMdd");
                String date1 = simpleDateFormat1.format(Calendar.getInstance().getTime());
                String date2 = simpleDateFormat1.format(startDatesCalendar.getTime());
                if (date1.equals(date2)) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString endDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(starDate)));
                    start_date_edit_text.setText(endDate);
                }
                if (startDateToBeSent == null) {
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleStartDate());
                }
            }catch (Exception e){

            }

        }
        // Priority code 2 shows the important state as selected. Every other code, including 0,
        // shows it as unselected.
        if (model.getPriorityCode() == 2) {
            isImportantSelected = true;
            importantUnSelectedLinearLayout.setVisibility(View.GONE);
            importantSelectedLinearLayout.setVisibility(View.VISIBLE);
        } else {
            isImportantSelected = false;
            importantSelectedLinearLayout.setVisibility(View.GONE);
            importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        }
        loggedEffortFrameLayout.setVisibility(View.GONE);

        if (model.getDescription() != null && !model.getDescription().isEmpty()) {
            isNoteSelected = true;
            notesEditText.setText(model.getDescription());
        }

        // A null or 0 id means no entity was set before this call, so the call-from person is
        // used. Otherwise the owner is used. A null name becomes an empty string, never null.
        if (this.associatedEntityId == null || this.associatedEntityId == 0) {
            callFromId = oppProDetailsResultModel.getCallFromId();
            callFromName = oppProDetailsResultModel.getCallFromName()!= null ? oppProDetailsResultModel.getCallFromName()  : "";
        } else {
            callFromId = oppProDetailsResultModel.getOwnerId();
            callFromName = oppProDetailsResultModel.getOwnerName()!= null ? oppProDetailsResultModel.getOwnerName() : "";
        }
        // The name chosen here from associatedEntityType is replaced further down, where the id
        // and name are set again from the model's own entity name.
        this.associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        if (associatedEntityType == 0) {
            associatedEntityName = "opportunity";
        } else {
            associatedEntityName = "Account";
        }

        isOpportunityOrCustomerSelected = true;

        if (oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty()) {
            loggedEffortFrameLayout.setVisibility(View.VISIBLE);
            try {
                // The duration is a string of whole minutes. For example, "135" gives hour 2 and
                // minute 15. A non-numeric value throws before hour is assigned, so hour and
                // minute keep their earlier values and the log effort button is shown instead.
                hour = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60;
                minute = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60;
                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60));
                logEffortAddActivityButton.setVisibility(View.GONE);
            } catch (Exception e) {
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }
            // Reopens the effort logger with every effort and time value held so far, so the user
            // edits them instead of starting over. The result comes back under request code 1199.
            editLoggedEfforts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    intent.putExtra("isFromAddActivity", true);
                    if (isFromOppPro || isCreationForOppPro) {
                        intent.putExtra("isForOppPro", true);
                    }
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
            // EPM creation keeps the effort frame hidden, as it was set just above. The
            // empty-effort state is still prepared underneath.
            if (!isCreationForEPM) {
                loggedEffortFrameLayout.setVisibility(View.VISIBLE);
            }
            loggedActualsContainer.setVisibility(View.GONE);
            logEffortAddActivityButton.setVisibility(View.VISIBLE);
        }

        this.associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        associatedEntityName = oppProDetailsResultModel.getAssociatedEntityName();
        // Sets the type from the entity name: 1 for customer ("Account" or "account"), 2 for
        // "salesjob" (lowercase only), and 0 for anything else, which is treated as an
        // opportunity. Each branch marks one selector as chosen and resets the other two.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("Account") || oppProDetailsResultModel.getAssociatedEntityName().equals("account")) {
            associatedEntityType = 1;
            customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
            customerTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityContainer.setVisibility(View.VISIBLE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else if (oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob")) {
            associatedEntityType = 2 ;
            salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
            salesJobTextView.setTextColor(getResources().getColor(R.color.white));
            isSalesJobViewSelected = true;
            opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
            customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            isOpportunityOrCustomerSelected = true;
            opportunityContainer.setVisibility(View.GONE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else {
            associatedEntityType = 0;
            opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
            opportunityTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityContainer.setVisibility(View.VISIBLE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
        }
        opportunityCustomerEditText.setText(oppProDetailsResultModel.getAssociatedEntityTitle());
        imageView.setVisibility(View.GONE);
        // With the picker icon hidden and the click listener removed, tapping the field no longer
        // lets the user change the linked entity.
        opportunityCustomerEditText.setOnClickListener(null);
        this.callToActionId = oppProDetailsResultModel.getCallToActionId();
        this.callToActionName = oppProDetailsResultModel.getCallToActionTitle();
    }

    /**
     * Remembers whether the last style pass saw both buttons visible. The single-button pass uses
     * it to know when to put the add activity label back.
     */
    boolean isWasTwoButtons;

    /**
     * Both buttons are always enabled or disabled together. Restyling must follow, because the
     * outline style colours its text by the enabled state.
     */
    void changeButtonStatus(boolean isImportant) {
        addActivityButtonGreyed.setEnabled(isImportant);
        addCloseActivityButton.setEnabled(isImportant);
        updateButtonsStyles();
    }

    /**
     * The user id falls back to 0 when the extra is absent, and the user name can then be null.
     */
    private void setUpUserContainerView() {
        assignedToFrameLayout.setVisibility(View.GONE);
        userId = argsReceived.getIntExtra("userId", 0);
        userName = argsReceived.getStringExtra("userName");
    }

    /**
     * With both buttons visible, the first one gets the outline look, with primary text when
     * enabled and grey text when disabled. Otherwise it gets the filled look with white text. The
     * label is only changed outside the reassign, assigned-to and backlog flows, which keep their
     * own labels.
     */
    void updateButtonsStyles() {
        if (addCloseActivityButton.getVisibility() == View.VISIBLE && addActivityButtonGreyed.getVisibility() == View.VISIBLE) {
            addActivityButtonGreyed.setTextColor(getResources().getColor(addActivityButtonGreyed.isEnabled() ? R.color.colorPrimary : R.color.CA5A3A3));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button_strok);

            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                addActivityButtonGreyed.setText(R.string.create);
            }

            isWasTwoButtons = true;
        } else {
            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                // The label is reverted only when two buttons were shown before and the spinner's
                // selected item reads "OpportunityPro".
                if (applicationSpinner != null && applicationSpinner.getSelectedItem() != null
                        && isWasTwoButtons && applicationSpinner.getSelectedItem().toString().equals("OpportunityPro")) {
                    addActivityButtonGreyed.setText(R.string.add_activity);
                }
            }

            addActivityButtonGreyed.setTextColor(getResources().getColor(R.color.white));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button);
        }
    }

    /**
     * Hides everything a backlog entry does not use. In the plan flow, the block below then shows
     * most of those parts again, so the order of the two blocks matters.
     */
    private void setupBackLogView() {
        loggedEffortFrameLayout.setVisibility(View.GONE);
        assignedToFrameLayout.setVisibility(View.GONE);
        dueDateContainer.setVisibility(View.GONE);
        start_date_container.setVisibility(View.GONE);
        importantContainer.setVisibility(View.GONE);
        if (!isForPlan) {
            backLogImportantContainer.setVisibility(View.VISIBLE);
        }
        progressContainer.setVisibility(View.GONE);
        advancedModeAddActivityContainer.setVisibility(View.GONE);
        advancedModeEmptyView.setVisibility(View.GONE);
        belowLinearLayout.setVisibility(View.VISIBLE);

        if (isForPlan) {
            importantContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.VISIBLE);
            advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
            advancedModeEmptyView.setVisibility(View.VISIBLE);
            assignedToFrameLayout.setVisibility(View.VISIBLE);
            dueDateContainer.setVisibility(View.VISIBLE);
            // The start date is hidden when the entry has a non-zero ESP id. A null or 0 id shows
            // it.
            start_date_container.setVisibility(indicatorStemexDetails.getEspId() != null && indicatorStemexDetails.getEspId() != 0 ? View.GONE : View.VISIBLE);
            attachmentFrameLayout.setVisibility(View.VISIBLE);
            belowLinearLayout.setVisibility(View.GONE);
            targetEditText.setText("");
            isAssignedToUserSelected = true;
            // In the plan flow, indicatorStemexDetails and its user owner must be non-null, and
            // appType must be non-null because it is unboxed in the comparison below.
            userId = indicatorStemexDetails.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexDetails.getUserOwner().getUserFirstName(),
                    indicatorStemexDetails.getUserOwner().getUserLastName());

            // appType 1 checks boards through the EngPro path, and only when not editing. Every
            // other appType uses the general check with the chosen user.
            if (appType == 1) {
                if (!isForEdit) {
                    doWeHaveBoardsEngPro();
                }
            } else {
                doWeHaveBoards(userId, false, false, isCreationForEPM);
            }
            assignedToEditText.setText(R.string.me);
        }
    }


    /**
     * Shows the target unit field. Picking a suggestion copies it into the actual unit field and
     * hides the keyboard. Any failure while loading the unit list is ignored, and the field stays
     * visible.
     */
    private void setUpUnitSpinner() {

        targetUnitEditText.setVisibility(View.VISIBLE);
        targetUnitImageView.setVisibility(View.VISIBLE);

        targetUnitEditText.setOnItemClickListener((parent, view, position, id) -> {
            actualUnitEditText.setText(targetUnitEditText.getText().toString());
            IndicatorKTXKt.hideSoftInput(this);
        });


        try {
            updateUnits("");
        } catch (Exception e) {

        }

    }



}

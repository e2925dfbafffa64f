package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.CalendarUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    String endTimeText;

    Calendar startDatesCalendar;
    String startDate;
    Calendar dueDatesCalendar;
    String endDate;
    String startTimeText;


    //opp pro stuff
    private boolean isFromOppPro;
    Integer userId;
    String userName;
    private Integer callFromId;
    private String callFromName;
    Integer associatedEntityId;
    private String associatedEntityName;
    private Integer callToActionId;
    private String callToActionName;
    @BindView(R.id.add_close_activity_button)
    Button addCloseActivityButton;
    @BindView(R.id.add_activity_button)
    Button addActivityButtonGreyed;
    @BindView(2131367346)
    EditText start_date_edit_text;
    @BindView(2131363376)
    EditText indicatorDueDate;
    @BindView(R.id.assigned_to_frame_layout)
    FrameLayout assignedToFrameLayout;
    @BindView(2131367720)
    EditText indicatorDescription;
    @BindView(R.id.back_log_important_frame_layout)
    FrameLayout backLogImportantContainer;
    @BindView(R.id.important_frame_layout)
    FrameLayout importantContainer;
    @BindView(R.id.below_linear_layout)
    LinearLayout belowLinearLayout;
    @BindView(R.id.customer_selected_un_selected_linear_layout)
    LinearLayout customerSelector;
    @BindView(R.id.customer_text_view)
    TextView customerTextView;
    @BindView(R.id.opportunity_customer_arrow_image_view)
    ImageView imageView;
    @BindView(R.id.opportunity_text_input_layout)
    TextInputLayout opportunityCustomerTextInputLayout;
    @BindView(R.id.opportunity_edit_text)
    EditText opportunityCustomerEditText;
    @BindView(R.id.opportunity_text_view)
    TextView opportunityTextView;
    @BindView(R.id.sales_job_selected_un_selected_linear_layout)
    LinearLayout salesJobSelector;
    @BindView(R.id.sales_job_text_view)
    TextView salesJobTextView;
    @BindView(R.id.opportunity_selected_un_selected_linear_layout)
    LinearLayout opportunitySelector;
    @BindView(R.id.notes_text_input_layout)
    TextInputLayout notesTextInputLayout;
    @BindView(R.id.purpose_edit_text)
    EditText purposeEditText;
    @BindView(R.id.logged_efforts_text_view)
    TextView loggedEffortsTextView;
    @BindView(R.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R.id.advanced_mode_empty_view)
    View advancedModeEmptyView;
    @BindView(R.id.opportunity_container)
    FrameLayout opportunityContainer;
    @BindView(R.id.for_container)
    FrameLayout forContainer;
    @BindView(R.id.attachment_frame_layout)
    FrameLayout attachmentFrameLayout;
    @BindView(R.id.log_efforts_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.logged_actuals_container_add_activity)
    LinearLayout loggedActualsContainer;
    @BindView(R.id.edit_logged_efforts)
    ImageView editLoggedEfforts;
    @BindView(R.id.opportunity_customer_value_dimmed_linear_layout)
    LinearLayout OpportunityCustomerDimmedLayout;
    @BindView(R.id.important_un_selected_linear_layout)
    LinearLayout importantUnSelectedLinearLayout;
    @BindView(R.id.important_selected_linear_layout)
    LinearLayout importantSelectedLinearLayout;
    @BindView(R.id.logged_effort_frame_layout)
    FrameLayout loggedEffortFrameLayout;
    @BindView(2131365885)
    EditText notesEditText;
    @BindView(R.id.add_activity_application_spinner)
    MaterialSpinnerxxx applicationSpinner;
    @BindView(R.id.add_activity_opp_pro_container)
    LinearLayout addActivityOppProContainer;
    @BindView(R.id.ivGroupArrow)
    ImageView arrowUpDownImageView;


    private boolean isSalesJobViewSelected;
    private boolean isOpportunityOrCustomerSelected;
    private boolean isCreationForOppPro;
    private boolean isPurposeSelected;
    @BindView(2131362373)
    EditText assignedToEditText;

    Intent argsReceived;
    private OppProDetailsResultModel oppProDetailsResultModel;
    int associatedEntityType;
    boolean isWasTwoButtons;

    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    Date dueDate = null;
    Date starDate = null;
    Date compDate;
    String completionDate;


    boolean isCreationForEPM = false;
    boolean isForReAssign = false;
    boolean isForBacklog = false;


    Integer hour;
    Integer minute;
    Integer startHour;
    Integer startMinute;
    Integer endHour;
    Integer endMinute;
    String commentText;

    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;

    private boolean isNoteSelected;
    boolean isForAssignedTo = false;
    boolean isImportantSelected = false;


    /**
     * Fills the add-activity form from an existing OppPro record. It reads both the parameter and
     * the oppProDetailsResultModel field, so that field must be set before this call, and its
     * associated entity name must be non-null because equals is called on it.
     */
    private void setupEditIndicatorOppPro(OppProDetailsResultModel model) {

        // Sales jobs have no opportunity or customer to pick, so that requirement counts as met.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob"))
        {
            opportunityContainer.setVisibility(View.GONE);
            isOpportunityOrCustomerSelected = true;
        }

        //notes
        notesTextInputLayout.setHint(R.string.req_notes);

        // The effort editor reads this flag to decide whether to send the OppPro extra.
        isCreationForOppPro = true;
        purposeEditText.setText(model.getCallToActionTitle());
        isPurposeSelected = true;
        importantContainer.setVisibility(View.GONE);
        belowLinearLayout.setVisibility(View.GONE);
        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
        arrowUpDownImageView.setRotation(0);
        addActivityOppProContainer.setVisibility(View.GONE);
        // This runs on the main thread's queue about 100 ms later, so the add button ends up
        // disabled even if code later in this pass enables it.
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
            // Puts the cursor after the prefilled subject.
            indicatorDescription.setSelection(model.getSubject().length());
        }

        if (model.getObtainedOppProScheduleEndDate() != null) {
            isDueDateEntered = true;
            dueDate = model.getObtainedOppProScheduleEndDate();
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            // If formatting throws, the field stays empty while isDueDateEntered is already true.
            try {
                // Comparing the yyyyMMdd strings compares calendar days only, in the default time
                // zone, so any time on the current day shows as "today".
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyyMMdd");

                String date = myFormat.format(Calendar.getInstance().getTime());
                String dateSelected = myFormat.format(dueDatesCalendar.getTime());

                if (date.equals(dateSelected)) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString selectedDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                    indicatorDueDate.setText(selectedDate);
                }
                // The API date is written only when none is set yet, so a value already held is
                // kept.
                if (dueDateToBeSent == null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleEndDate());
                }


            } catch (Exception ignored) {

            }
        }

        if (model.getObtainedOppProScheduleStartDate() != null) {
            isStartDateEntered = true;
            starDate = model.getObtainedOppProScheduleStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);
            try {

                SimpleDateFormat myFormat = new SimpleDateFormat("yyyyMMdd");

                // Obtain the current date
                String date = myFormat.format(Calendar.getInstance().getTime());

                // Format the selected date
                String dateSelected = myFormat.format(startDatesCalendar.getTime());
                if (date.equals(dateSelected)) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString selectedDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(starDate)));
                    start_date_edit_text.setText(selectedDate);
                }
                if (startDateToBeSent == null) {
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleStartDate());
                }
            } catch (Exception ignored) {

            }
        }


        // Only priority code 2 selects important. Every other value shows the unselected state.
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



        //for notes
        if (model.getDescription() != null && !model.getDescription().isEmpty()) {
            isNoteSelected = true;
            notesEditText.setText(model.getDescription());
        }

        // The caller source depends on associatedEntityId as it stood before this method
        // overwrites it further down: a non-null, non-zero id takes the owner, otherwise the
        // call-from fields are used. A missing name becomes "" in either case.
        if (associatedEntityId != null && associatedEntityId != 0) {
            callFromId = oppProDetailsResultModel.getOwnerId();
            callFromName = oppProDetailsResultModel.getOwnerName() != null ? oppProDetailsResultModel.getOwnerName() : "";
        } else {
            callFromId = oppProDetailsResultModel.getCallFromId();
            callFromName = oppProDetailsResultModel.getCallFromName() != null ? oppProDetailsResultModel.getCallFromName() : "";

        }
        associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        associatedEntityName = associatedEntityType == 0 ? "opportunity" : "Account";
        isOpportunityOrCustomerSelected = true;
        // Null and empty durations both take the else branch.
        if (oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty()) {
            loggedEffortFrameLayout.setVisibility(View.VISIBLE);

            try {
                // A numeric duration is split into whole hours and leftover minutes, for example
                // "135" gives hour 2 and minute 15. A non-numeric string throws before hour is
                // assigned, and the catch then shows the log-effort button instead.
                hour = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60;
                minute = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60;

                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60));
                logEffortAddActivityButton.setVisibility(View.GONE);

            } catch (Exception ignored) {
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }


            // This listener is attached only when a duration is present. The boxed fields go
            // through the Serializable overload of putExtra, so null values are passed as null.
            // The result comes back under request code 1199.
            editLoggedEfforts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    intent.putExtra("isFromAddActivity", true);
                    // The OppPro flag is sent if either the incoming flag or this screen's
                    // creation mode is set.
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
            // In EPM creation the effort frame stays hidden, but the log button is still made
            // visible.
            if (!isCreationForEPM)
                loggedEffortFrameLayout.setVisibility(View.VISIBLE);
            loggedActualsContainer.setVisibility(View.GONE);
            logEffortAddActivityButton.setVisibility(View.VISIBLE);
        }
        //set the values from previous screen
        associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        associatedEntityName = oppProDetailsResultModel.getAssociatedEntityName();
        // Maps the entity name to associatedEntityType: either spelling of account gives 1,
        // "salesjob" gives 2, and any other value falls through to 0 with opportunity styling.
        // Only "salesjob" is matched case-sensitively.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("Account") || oppProDetailsResultModel.getAssociatedEntityName().equals("account")) {//'Account','opportunity','salesjob'
            associatedEntityType = 1;
            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
            customerTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));

            opportunityContainer.setVisibility(View.VISIBLE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else if (oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob") ) {
            associatedEntityType = 2;
            salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
            salesJobTextView.setTextColor(getResources().getColor(R.color.white));
            isSalesJobViewSelected = true;
            isOpportunityOrCustomerSelected = true;
            opportunityContainer.setVisibility(View.GONE);
            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else {
            opportunityContainer.setVisibility(View.VISIBLE);
            associatedEntityType = 0;
            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
            opportunityTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
        }
        // The associated entity cannot be changed here: the arrow is hidden and the click listener
        // removed.
        opportunityCustomerEditText.setText(oppProDetailsResultModel.getAssociatedEntityTitle());
        imageView.setVisibility(View.GONE);
        opportunityCustomerEditText.setOnClickListener(null);


        callToActionId = oppProDetailsResultModel.getCallToActionId();
        callToActionName = oppProDetailsResultModel.getCallToActionTitle();
    }

    /**
     * updateButtonsStyles reads the enabled state, so it has to run after both buttons are set.
     */
    void changeButtonStatus(boolean isVisibleState) {
        addActivityButtonGreyed.setEnabled(isVisibleState);
        addCloseActivityButton.setEnabled(isVisibleState);
        updateButtonsStyles();
    }


    /**
     * userId falls back to 0 when the extra is absent, and userName may be null.
     */
    private void setUpUserContainerView() {
        assignedToFrameLayout.setVisibility(View.GONE);
        userId = argsReceived.getIntExtra("userId", 0);
        userName = argsReceived.getStringExtra("userName");
    }


    /**
     * In two-button mode the add button gets the outlined style and its text colour follows
     * isEnabled, so enable it before calling this. isWasTwoButtons lets a later single-button pass
     * restore the add-activity label, but only when the spinner shows "OpportunityPro". Labels are
     * left alone in reassign, assigned-to and backlog modes.
     */
    void updateButtonsStyles() {
        if (addCloseActivityButton.getVisibility() == View.VISIBLE && addActivityButtonGreyed.getVisibility() == View.VISIBLE) {

            addActivityButtonGreyed.setTextColor((addActivityButtonGreyed.isEnabled()) ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.CA5A3A3));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button_strok);


            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                addActivityButtonGreyed.setText(R.string.create);
            }

            isWasTwoButtons = true;

        } else {
            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                if (applicationSpinner != null && applicationSpinner.getSelectedItem() != null && isWasTwoButtons) {
                    if (applicationSpinner.getSelectedItem().toString().equals("OpportunityPro")) {
                        addActivityButtonGreyed.setText(R.string.add_activity);
                    }
                }

            }
            addActivityButtonGreyed.setTextColor(getResources().getColor(R.color.white));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button);
        }
    }

    /**
     * First hides everything that backlog mode does not use. The plan branch below then re-shows
     * most of it, so it must stay after the hiding.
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
            // The start date stays hidden when the ESP id is non-null and non-zero.
            start_date_container.setVisibility(indicatorStemexDetails.getEspId() != null && indicatorStemexDetails.getEspId() != 0 ? View.GONE : View.VISIBLE);
            attachmentFrameLayout.setVisibility(View.VISIBLE);


            belowLinearLayout.setVisibility(View.GONE);
            targetEditText.setText("");

            isAssignedToUserSelected = true;
            userId = indicatorStemexDetails.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexDetails.getUserOwner().getUserFirstName(), indicatorStemexDetails.getUserOwner().getUserLastName());
            // With appType 1 the board lookup runs only when not editing. Every other appType
            // always calls doWeHaveBoards for the current user.
            if (appType == 1) {
                if (!isForEdit)
                    doWeHaveBoardsEngPro();
            }
            else {
                doWeHaveBoards(userId, false, false, isCreationForEPM);
            }

            assignedToEditText.setText(R.string.me);

        }
    }


    private void setUpUnitSpinner() {
        targetUnitEditText.setVisibility(View.VISIBLE);
        targetUnitImageView.setVisibility(View.VISIBLE);
        // Picking a target unit copies its text into the actual-unit field and hides the keyboard.
        targetUnitEditText.setOnItemClickListener((parent, view, position, id) -> {
            actualUnitEditText.setText(targetUnitEditText.getText().toString());
            ca.hideKeyboard(AddActivityMineActivity.this);
        });
        try {
            String unitList = "";
            updateUnits(unitList);
        } catch (Exception ignored) {

        }
    }

}

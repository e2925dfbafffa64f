/*
 * Shows a contact form that either books a meeting slot or, when lead data is passed in, sends a
 * lead message. onCreate reads all of its inputs from the starting intent. initViews and
 * initObjects then set the title and prefill the fields for the chosen mode, and the mode flag set
 * there steers every later branch. Each text change reruns form validation, which enables the
 * schedule button or grays it out. A click on that button checks the phone and email, then calls
 * either the lead API or the calendar event API. A booked meeting opens a success screen, and when
 * that screen returns RESULT_OK this activity passes RESULT_OK on and closes.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.leadline.AddLeadPostData;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineProductVerifyData;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.CalanderManager;
import com.belralor.lormetra.core.managers.LeadLineManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.SuccessMessageActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleMeetingDetailsActivity extends BaseActivity {

    /**
     * Day of the meeting. callPostCalendarEventApi adds the slot's start time onto it to get the
     * meeting start.
     */
    private Date selectedDate;
    /**
     * Read from the intent in onCreate. In meeting mode, slot must contain a "-" after its start
     * time for callPostCalendarEventApi.
     */
    private String duration, slot, memberName, productName, userIdenedi, recordId;

    @BindView(R.id.btnSchedule)
    Button btnSchedule;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.etName)
    TextInputEditText etName;
    @BindView(R.id.iplName)
    TextInputLayout iplName;
    @BindView(R.id.etEmail)
    TextInputEditText etEmail;
    @BindView(R.id.iplEmail)
    TextInputLayout iplEmail;
    @BindView(R.id.cbAppoinment)
    CheckBox cbAppoinment;
    @BindView(R.id.llCheckSendAnAppoinment)
    LinearLayout llCheckSendAnAppoinment;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.etAgenda)
    TextInputEditText etAgenda;
    @BindView(R.id.iplAgenda)
    TextInputLayout iplAgenda;
    @BindView(R.id.etMobileNumber)
    TextInputEditText etMobileNumber;
    @BindView(R.id.iplMobileNumber)
    TextInputLayout iplMobileNumber;
    @BindView(R.id.llMeetingInfoView)
    LinearLayout llMeetingInfoView;
    /**
     * True only when the intent carries lead data. It picks send-message mode over meeting mode in
     * every branch below.
     */
    private boolean isCameForLeadLineSendMessage;
    private LeadLineProductVerifyData leadLineProductVerifyData;

    /**
     * Bound from a different resource package than most fields here.
     */
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    private TechnadoptTopicModel productObject;
    private ScheduleMeetingTimeSlotsAdapter adapter;

    @Override
    public int layoutId() {
        return R.layout.activity_schedule_meeting_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);

        // Only the presence of this extra decides the mode.
        leadLineProductVerifyData = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_LEAD_LINE_PRODUCT_VERIFY_DATA);
        if (leadLineProductVerifyData != null) {
            isCameForLeadLineSendMessage = true;
        }
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        userIdenedi = getIntent().getStringExtra(IdenediEnums.KEY_IDENEDI);
        recordId = getIntent().getStringExtra(IdenediEnums.KEY_RECORD_ID);
        memberName = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_MEMBER_NAME);
        productName = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME);
        slot = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SELECTED_SLOT);
        duration = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SELECTED_DURATION);
        // Only read in meeting mode, where initObjects formats it for display.
        selectedDate = (Date) getIntent().getSerializableExtra(IdenediEnums.KEY_EXTRA_SELECTED_MEETING_DATE);
        // Must run after the extras are read, since both methods branch on the mode flag and
        // initObjects uses the date, slot and member name.
        initViews();
        initObjects();
    }

    private void initViews() {
        setupKeyboardHideListener(llParent);
        // The title reflects the mode, because the same screen serves both flows.
        if (isCameForLeadLineSendMessage) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_send_a_message));
        } else {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_schedule_a_meeting));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        // While the agenda field has focus, keep the parent from stealing its touch events
        etAgenda.setOnTouchListener((v, event) -> {
            if (etAgenda.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Only ACTION_UP hands interception back to the parent, so the parent can scroll
                // again once the finger lifts.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            // Returning false lets the text field still handle the touch itself, for example
            // placing the cursor.
            return false;
        });
    }

    private void initObjects() {
        // Send-message mode hides the meeting info, starts with the button disabled until
        // validation passes, and makes the name editable without its drawable.
        if (isCameForLeadLineSendMessage) {
            llMeetingInfoView.setVisibility(View.GONE);
            btnSchedule.setEnabled(false);
            etName.setEnabled(true);
            etName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

            iplEmail.setHint(ca.getResourceString(R.string.hint_products_your_email_mandatory));
            iplAgenda.setHint(ca.getResourceString(R.string.hint_products_message));

            // Guest users get blank fields to fill in themselves.
            if (!UserConfig.getInstance().isGuestLogIn()) {
                etName.setText(UserConfig.getInstance().getFullName());
                etEmail.setText(UserConfig.getInstance().getAuthorizationEmail());
                etMobileNumber.setText(UserConfig.getInstance().getAuthorizationPhoneNumber());
            }
            btnSchedule.setText(ca.getResourceString(R.string.btn_product_send));
        } else {
            String date = CommonObjects.formatDate(15, selectedDate);
            tvDate.setText(date);
            // Removes "GMT" from the formatted time and wraps the rest as "(… UTC)". For example,
            // slot "10:00 AM - 10:30 AM" with time "X" shows "10:00 AM - 10:30 AM (X UTC)".
            String time = CommonObjects.formatDate(16, selectedDate).replace("GMT", "");
            tvTime.setText(String.format("%s (%s UTC)", slot, time));
            tvPerson.setText(memberName);
            // In meeting mode the fields are prefilled from the user config without a guest check.
            etName.setText(UserConfig.getInstance().getFullName());
            etEmail.setText(UserConfig.getInstance().getAuthorizationEmail());
            etMobileNumber.setText(UserConfig.getInstance().getAuthorizationPhoneNumber());
        }
    }

    @OnClick({R.id.btnSchedule, R.id.llCheckSendAnAppoinment, R.id.btnCancel})
    protected void onClickListener(View view) {
        // The phone is checked first, so an invalid phone shows its error and stops before the
        // email is looked at.
        switch (view.getId()) {
            case R.id.btnSchedule:
                String phoneNumberValue = CommonObjects.getEditTextValue(etMobileNumber);
                if (!CommonObjects.isValidPhoneNumber(phoneNumberValue)) {
                    iplMobileNumber.setErrorEnabled(true);
                    iplMobileNumber.setError(ca.getResourceString(R.string.invalidnumber));
                    return;
                }
                String emailValue = CommonObjects.getEditTextValue(etEmail);
                // Here an empty email passes and only a non-empty invalid one blocks. In
                // send-message mode, performFormValidation already keeps the button disabled while
                // the email is empty.
                if (!CommonObjects.testEmpty(emailValue) && !CommonObjects.isEmailValid(emailValue)) {
                    iplEmail.setErrorEnabled(true);
                    iplEmail.setError(ca.getResourceString(R.string.validation_error_contacts_invalid_email));
                    return;
                }
                if (isCameForLeadLineSendMessage) {
                    callAddLeadApi();
                } else {
                    callPostCalendarEventApi();
                }
                break;
            case R.id.btnCancel:
                onBackPressedSupport();
                break;
            case R.id.llCheckSendAnAppoinment:
                // A tap anywhere on the row toggles the checkbox, clears the email error and
                // re-evaluates the button.
                cbAppoinment.setChecked(!cbAppoinment.isChecked());
                iplEmail.setErrorEnabled(false);
                // isNetworkConnected is inherited; while it is false the button stays disabled.
                toggleViewsEnable(isNetworkConnected);
                break;
        }
    }

    private void callAddLeadApi() {
        // Progress is shown before the request, and the callback hides it on success and on
        // failure alike.
        showProgress();
        AddLeadPostData addLeadData = new AddLeadPostData();
        addLeadData.setProductOwnerId(leadLineProductVerifyData.getProductOwnerId());
        addLeadData.setProductOwnerName(leadLineProductVerifyData.getProductOwnerName());
        AddLeadPostData.LeadBasicInfo leadBasicInfo = new AddLeadPostData.LeadBasicInfo();
        leadBasicInfo.setProductId(leadLineProductVerifyData.getProductId());
        // The product name comes from productObject rather than the verify data, so the product
        // extra must be present in this mode.
        leadBasicInfo.setProductName(productObject.getTopicName());
        leadBasicInfo.setActionId(leadLineProductVerifyData.getActions().getContactMeAfterGitex().getActionId());
        leadBasicInfo.setActionName(leadLineProductVerifyData.getActions().getContactMeAfterGitex().getActionCategoryCode());
        leadBasicInfo.setFullName(CommonObjects.getEditTextValue(etName));
        leadBasicInfo.setEmail(CommonObjects.getEditTextValue(etEmail));
        leadBasicInfo.setPhoneNumber(CommonObjects.getEditTextValue(etMobileNumber));
        // The message text is sent both as the comment and as the description.
        leadBasicInfo.setComment(CommonObjects.getEditTextValue(etAgenda));
        leadBasicInfo.setDescription(CommonObjects.getEditTextValue(etAgenda));
        addLeadData.setLeadBasicInfo(leadBasicInfo);
        // Meeting details, business card and audio info are sent as empty objects.
        addLeadData.setMeetingDetails(new AddLeadPostData.LeadBasicInfo.MeetingDetails());
        addLeadData.setBusinessCardInfo(new AddLeadPostData.BusinessCardInfo());
        addLeadData.setAudioFileInfo(new AddLeadPostData.AudioFileInfo());
        LeadLineManager.getInstance().addLead(addLeadData, (responseCode, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                // On success it shows a toast and closes without setting a result.
                ToastUtils.showToast(getApplicationContext(), "Message Sent Successfully.");
                finish();
            }
        });
    }

    private void callPostCalendarEventApi() {
        // The slot starts with its start time, e.g. "hh:mm a - ..."; add it to the selected day
        String startTime = slot.substring(0, slot.indexOf("-") - 1);
        DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
        Date _24HourDt;
        Date meetingDateTime;
        try {
            // Parses only a clock time; just its hour, minute and second are used below.
            _24HourDt = dateFormat.parse(startTime);
            Calendar dateTime = Calendar.getInstance();
            dateTime.setTime(selectedDate);
            // getHours returns 0–23, so "02:15 PM" adds 14 hours and 15 minutes. If selectedDate
            // is at 00:00, the meeting starts at 14:15 local time.
            dateTime.add(Calendar.HOUR, _24HourDt.getHours());
            dateTime.add(Calendar.MINUTE, _24HourDt.getMinutes());
            dateTime.add(Calendar.SECOND, _24HourDt.getSeconds());
            meetingDateTime = dateTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage()));
            return;
        }

        // The local start is converted to UTC and formatted as ISO 8601 for the request.
        String startDateTime = DateTimeUtils.javaDateToIso8601(DateTimeUtils.localDateToUTC(meetingDateTime));

        showProgress();
        // The phone, agenda and email are read from the fields at send time, after the click
        // checks have passed.
        CalanderManager.getInstance().postCalendarEventApi(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(),
                userIdenedi, recordId, startDateTime, duration, CommonObjects.getEditTextValue(etMobileNumber), productName, CommonObjects.getEditTextValue(etAgenda), CommonObjects.getEditTextValue(etEmail), (responseCode, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                Intent intent = new Intent(getApplicationContext(), SuccessMessageActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_FOR_SUCCESS_SCHEDULE_MEETING, true);
                // The success screen gets the displayed strings rather than the raw date.
                intent.putExtra(IdenediEnums.KEY_EXTRA_SELECTED_MEETING_DATE, tvDate.getText().toString());
                intent.putExtra(IdenediEnums.KEY_EXTRA_SELECTED_SLOT, tvTime.getText().toString());
                intent.putExtra(IdenediEnums.KEY_EXTRA_MEMBER_NAME, tvPerson.getText().toString());
                // The success screen's result comes back to onActivityResult.
                startActivityForResult(intent, IdenediEnums.REQ_SUCCESS_MESSAGE_ACTIVITY);
            }
        });
    }

    @OnTextChanged({R.id.etEmail, R.id.etName, R.id.etMobileNumber, R.id.etAgenda})
    void onTextChanged(CharSequence s) {
        // Every edit in any of the four fields re-runs validation and clears the name, phone and
        // email errors, so they reappear only on the next click.
        toggleViewsEnable(isNetworkConnected);
        iplName.setErrorEnabled(false);
        iplMobileNumber.setErrorEnabled(false);
        iplEmail.setErrorEnabled(false);
    }

    private boolean performFormValidation() {
        String nameValue = CommonObjects.getEditTextValue(etName);
        String mobileNumberValue = CommonObjects.getEditTextValue(etMobileNumber);
        String emailValue = CommonObjects.getEditTextValue(etEmail);
        String agendaValue = CommonObjects.getEditTextValue(etAgenda);
        // Meeting mode needs a name and a phone number. Send-message mode also needs an email and
        // a message.
        boolean validForm = !CommonObjects.testEmpty(nameValue)
                && !CommonObjects.testEmpty(mobileNumberValue);
        if (isCameForLeadLineSendMessage) {
            validForm = !CommonObjects.testEmpty(nameValue)
                    && !CommonObjects.testEmpty(mobileNumberValue) && !CommonObjects.testEmpty(emailValue) && !CommonObjects.testEmpty(agendaValue);
        }
        return validForm;
    }

    private void toggleViewsEnable(boolean enable) {
        // The button is first reset to disabled and gray, so any failing check leaves it off. Only
        // a connected device with a valid form turns it green and enabled.
        btnSchedule.setEnabled(false);
        btnSchedule.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (enable) {
            if (performFormValidation()) {
                btnSchedule.setEnabled(true);
                btnSchedule.setAlpha(1.0f);
                btnSchedule.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen as well; any other result leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}

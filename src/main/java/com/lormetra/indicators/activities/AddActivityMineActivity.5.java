package com.lormetra.indicators.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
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
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel;
import com.lormetra.indicators.data.models.Contact;
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.LookUpDAO;
import com.lormetra.indicators.data.models.MeetingParticipantModel;
import com.lormetra.indicators.data.models.ShareWithUsersModel;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.CalendarUtil;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.views.ChipsView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddActivityMineActivity extends BaseActivity implements ImagePickerCallback, FilePickerCallback {

    // region Members
    @BindView(4179) Button addCloseActivityButton;
    @BindView(4243) LinearLayout assignedSelectorLinearLayout;
    @BindView(4245) TextView assignedSelectorTextView;
    @BindView(4230) EditText assignedToEditText;
    @BindView(4202) LinearLayout advancedModeAddActivityContainer;
    @BindView(4204) View advancedModeEmptyView;
    @BindView(5611) EditText indicatorDescription;
    @BindView(4569) FrameLayout dueDateContainer;
    @BindView(4791) LinearLayout importantUnSelectedLinearLayout;
    @BindView(4292) LinearLayout belowLinearLayout;
    @BindView(4787) FrameLayout importantContainer;
    @BindView(4248) LinearLayout assignedToFollowUnSelectedLinearLayout;
    @BindView(4247) LinearLayout assignedToFollowSelectedLinearLayout;
    @BindView(4251) LinearLayout assignedToImportantSelectedLinearLayout;
    @BindView(4252) LinearLayout assignedToImportantUnSelectedLinearLayout;
    @BindView(5076)TextInputLayout notesTextInputLayout;
    @BindView(5066) EditText notesEditText;
    @BindView(4122) EditText actualEditText;
    @BindView(4919) FrameLayout loggedEffortFrameLayout;
    Calendar dueDatesCalendar;
    Calendar startDatesCalendar;
    IndicatorPreference preferencesHelper;
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();
    @BindView(5225) EditText projectEditText;
    @BindView(4491)EditText indicatorDueDate;
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    Date dueDate = null;
    Date starDate = null;
    boolean isForPlan = false;
    boolean isSingleBoardForUser = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isReAssignToChange = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;
    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    Integer userId;
    Integer boardId;
    Integer appType;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    private EngProResponseModel engProResponseModel;
    private String epmProjectId;
    private IndicatorStemexDetails indicatorStemexDetails;
    @BindView(5407) LinearLayout sharedSelectorLinearLayout;
    @BindView(5408) TextView sharedSelectorTextView;
    @BindView(5402) LinearLayout sharedActivityMessageLinearLayout;
    @BindView(4956) TextInputLayout maxNumberOfPeopleWhoCanClaimInputTextLayout;
    @BindView(4955) EditText maxNumberOfPeopleWhoCanClaimEditText;
    private boolean isAssignedSelected;
    private boolean isSharedSelected;
    @BindView(5391) ChipsView shareWithChipsView;
    @BindView(5392) FrameLayout shareWithContainer;
    private final ArrayList<LookUpDAO> customersPartnersData;
    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;

    @BindView(5633) TextView upperTextView;
    @BindView(4987) TextView middleTextView;
    private boolean isBoardSelected;

    // region binded views...
    @BindView(4249) FrameLayout assignedToFrameLayout;
    @BindView(4219) FrameLayout applicationContainer;
    @BindView(5218) LinearLayout progressContainer;
    @BindView(5395) RecyclerView shareWithRecyclerView;
    @BindView(5618)TextInputLayout titleTextInputLayout;
    @BindView(4297) ImageView boardImageView;
    @BindView(4296) LinearLayout boardDimmedLinearLayout;
    @BindView(4295) FrameLayout boardEditTextContainer;
    @BindView(5473) FrameLayout start_date_container;
    @BindView(5474) EditText start_date_edit_text;
    // endregion

    // endregion

    private void setupReAssignView() {
        showCloseActivity(false);
        loggedEffortFrameLayout.setVisibility(View.GONE);
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        dueDateContainer.setVisibility(View.VISIBLE);

        // The operators group as (appType is neither 0 nor -1) OR shared mode, so the start date
        // shows only for appType 0 or -1 outside shared mode. appType must be non-null here,
        // because unboxing a null Integer throws.
        start_date_container.setVisibility(appType != 0 && appType != -1 || isSharedSelected ? View.GONE : View.VISIBLE);
        if (indicatorStemexDetails.getIsImportant()) {
            assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
            isImportantSelected = true;
        } else {
            assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            isImportantSelected = false;
        }
        if (indicatorStemexDetails.getIsFollowed()) {
            isFollowedSelected = true;
            assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
        } else {
            isFollowedSelected = false;
            assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        }
        importantUnSelectedLinearLayout.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
        advancedModeEmptyView.setVisibility(View.VISIBLE);
        // Reassignment always opens with advanced mode off, whatever was shown before.
        isAdvancedModeOn = false;
        belowLinearLayout.setVisibility(View.GONE);
        importantContainer.setVisibility(View.GONE);
        // Unboxes appType, so a null value throws here as well; only appType 1 turns on the EngPro
        // flow.
        isCreationForEngPro = appType == 1;
        isReAssignToChange = false;
        assignedToEditText.setText("");
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        notesTextInputLayout.setVisibility(View.VISIBLE);
        titleTextInputLayout.setVisibility(View.VISIBLE);
        if (indicatorStemexDetails.getDescription() != null) {
            indicatorDescription.setText(indicatorStemexDetails.getDescription());
        } else {
            indicatorDescription.setText("");
        }
        // Puts the cursor after the prefilled description.
        indicatorDescription.setSelection(indicatorDescription.getText().length());
        dueDateContainer.setVisibility(View.VISIBLE);

        if (indicatorStemexDetails.getDueDate() != null) {
            isDueDateEntered = true;
            dueDate = indicatorStemexDetails.getDueDate();
            // setTime below replaces the instant, so the default date only supplies the Calendar
            // object.
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            try {
                // Compares calendar days as yyyyMMdd strings, so two instants on the same day
                // match whatever their time of day and show the "today" label instead of a date.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String today = format.format(Calendar.getInstance().getTime());
                String dueDates = format.format(dueDatesCalendar.getTime());
                if (today.equals(dueDates)) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString spannableString = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                    indicatorDueDate.setText(spannableString);
                }
                // Filled only when still null, so a due date already held for sending is not
                // overwritten by the stored one.
                if (dueDateToBeSent == null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getDueDate());
                }
            } catch (Exception e) {
            }
        }
        if (indicatorStemexDetails.getParsedStartDate() != null) {
            isStartDateEntered = true;
            starDate = indicatorStemexDetails.getParsedStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);
            try {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String today = format.format(Calendar.getInstance().getTime());
                String startDates = format.format(startDatesCalendar.getTime());
                if (today.equals(startDates)) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString spannableString = new SpannableString(String.format("%s", getTextViewFormatDate().format(starDate)));
                    start_date_edit_text.setText(spannableString);
                }
                // Same rule as the due date: an existing start date for sending is kept.
                if (startDateToBeSent == null) {
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getParsedStartDate());
                }
            } catch (Exception e) {

            }
        }
        if (indicatorStemexDetails.getNote() != null && !indicatorStemexDetails.getNote().isEmpty()) {
            notesEditText.setText("");
        } else {
            changeButtonStatus(false);
        }
        if (indicatorStemexDetails.getActualValue() != null) {
            // Rebuilt from the plain-string form, so the value handed to the formatter carries no
            // exponent notation.
            BigDecimal bigDecimal = new BigDecimal(indicatorStemexDetails.getActualValue().toPlainString());
            actualEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(bigDecimal));
        } else {
            actualEditText.setText("");
        }
    }

    private void setupProjectListener() {
        boardImageView.setVisibility(View.VISIBLE);
        boardDimmedLinearLayout.setVisibility(View.GONE);
        projectEditText.setOnClickListener(view -> {
            DynamicFormSectionFieldDAO lookupObject = new DynamicFormSectionFieldDAO();
            if (isCreationForESP) {
                lookupObject.setLabel(getString(R.string.requests));
            } else {
                lookupObject.setLabel(getString(R.string.boards));
            }
            // String concatenation turns a null boardId into the text "null".
            lookupObject.setValue("" + boardId);
            lookupObject.setType(2);
            // When assigning, planning or reassigning, the picker is scoped to the chosen user;
            // otherwise to the logged-in user.
            if (isForAssignedTo || isForPlan || isForReAssign) {
                lookupObject.setObjectId(userId);
            } else {
                lookupObject.setObjectId(preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("lookupObject", lookupObject);
            bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
            bundle.putBoolean("isCreationForEPM", isCreationForEPM);
            bundle.putBoolean("isCreationForRequests", isCreationForESP);
            bundle.putBoolean("isSingleBoardForUser", isSingleBoardForUser);
            if (isCreationForEngPro) {
                bundle.putSerializable("engProModel", engProResponseModel);
            }
            // This runs after the object is put in the bundle. The bundle holds the same object,
            // so the EPM project id still reaches the picker because it is set before the intent
            // starts.
            if (isCreationForEPM) {
                lookupObject.setValue(epmProjectId);
            }
            Intent intent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intent.putExtras(bundle);
            // The picked item comes back under request code 1201.
            startActivityForResult(intent, 1201);
        });
    }


    // Toggles between the "assigned" and the "shared" mode of the form
    private void switchAssignedSharedView() {
        // Toggle: when currently "assigned", switch to "shared", and the reverse.
        if (isAssignedSelected) {
            isAssignedSelected = false;
            isSharedSelected = true;
            assignedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            sharedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_right_khaki));
            assignedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            sharedSelectorTextView.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
            maxNumberOfPeopleWhoCanClaimInputTextLayout.setVisibility(View.VISIBLE);
            sharedActivityMessageLinearLayout.setVisibility(View.VISIBLE);
            assignedToFrameLayout.setVisibility(View.GONE);
            applicationContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            shareWithContainer.setVisibility(View.VISIBLE);
            // Shared items always belong to the logged-in user, and the board counts as chosen, so
            // the board picker is hidden.
            userId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
            isBoardSelected = true;
            boardEditTextContainer.setVisibility(View.GONE);
        } else {
            isAssignedSelected = true;
            isSharedSelected = false;
            applicationContainer.setVisibility(View.VISIBLE);
            start_date_container.setVisibility(View.VISIBLE);
            maxNumberOfPeopleWhoCanClaimInputTextLayout.setVisibility(View.GONE);
            sharedActivityMessageLinearLayout.setVisibility(View.GONE);
            shareWithContainer.setVisibility(View.GONE);
            assignedToFrameLayout.setVisibility(View.VISIBLE);
            assignedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_left_khaki));
            sharedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));
            sharedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            assignedSelectorTextView.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
        }
        shareWithRecyclerView.setVisibility(View.GONE);
        // On create, switching modes unchecks every participant and removes their chips, so no
        // selection carries over. On edit, the existing selection is kept.
        if (!isForEdit) {
            if (meetingParticipantModels != null && meetingParticipantModels.size() != 0) {
                for (MeetingParticipantModel object : meetingParticipantModels) {
                    object.setChecked(false);
                    final Contact c = new Contact("" + object.getId(), null, null, object.getName(), null);
                    shareWithChipsView.removeChipBy(c);
                }
            }
        }
        if (shareWithRecyclerAdapter != null) {
            shareWithRecyclerAdapter.notifyDataSetChanged();
        }
        // Clears any half-typed search text in the chips field.
        shareWithChipsView.getEditText().setText("");
        disableFocusedStateParticipantView();

        // The upper label shows only when editing; new items show the middle one.
        if (!isForEdit) {
            middleTextView.setVisibility(View.VISIBLE);
            upperTextView.setVisibility(View.GONE);
        } else {
            middleTextView.setVisibility(View.GONE);
            upperTextView.setVisibility(View.VISIBLE);
        }
    }



    private void showCloseActivity(boolean show) {
        // The close button shows only when requested and when the screen is not in reassign,
        // assigned-to or backlog mode.
        addCloseActivityButton.setVisibility((!isForReAssign && !isForAssignedTo && !isForBacklog) && show ? View.VISIBLE : View.GONE);
        updateButtonsStyles();
    }

    private void getUsers() {
        IndicatorKTXKt.showProgress(AddActivityMineActivity.this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient()
                .searchUsers(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "", false), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                // A failed or empty response leaves the user list unchanged. The progress
                // indicator is hidden in every case.
                if (response.isSuccessful() && response.body() != null) {
                    // TypeToken keeps the generic element type, which a plain class literal would
                    // lose to erasure.
                    Type userListType = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                    }.getType();
                    ArrayList<AddActivityUserUnitBoardModel> users = new Gson().fromJson(response.body().getResponseResult().toString(), userListType);
                    for (AddActivityUserUnitBoardModel user : users) {
                        LookUpDAO lookUp = new LookUpDAO();
                        lookUp.setId(user.getId());
                        lookUp.setName(user.getName());
                        // Users are stored as lookup type 1, with their position carried in the
                        // email field.
                        lookUp.setType(1);
                        lookUp.setEmail(user.getPosition());
                        // Entries are appended and never cleared here, so each successful call
                        // adds every user again.
                        customersPartnersData.add(lookUp);
                    }
                    try {
                        setUpSharedView();
                        if (isForEdit && indicatorStemexDetails.isShared()) {
                            prePopulateSharedWithIds();
                            if (indicatorStemexDetails.getMaxClaims() != null) {
                               maxNumberOfPeopleWhoCanClaimEditText.setText(String.format("%d", indicatorStemexDetails.getMaxClaims()));
                            }
                            // Forced to true so that the following toggle always lands in shared
                            // mode.
                            isAssignedSelected = true;
                            switchAssignedSharedView();
                        }
                    } catch (IllegalStateException e) {
                    }
                    // Runs even when the shared-view setup above threw IllegalStateException.
                    initSharedData();
                    if (isForEdit)
                        if (customersPartnersData != null && alreadySelectedIds != null) {
                            // When the number of loaded users equals the number already selected,
                            // the individual chips are replaced by a single "All" chip with id -1.
                            // Otherwise each checked participant gets its own chip. Participants
                            // with id -1 are always skipped, because that id stands for "all".
                            if (customersPartnersData.size() == alreadySelectedIds.size()) {
                                for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {
                                    Contact contact = new Contact(meetingParticipantModel.getId() + "", null, null, meetingParticipantModel.getName(), null);
                                    if (meetingParticipantModel.getId() != -1 && meetingParticipantModel.isChecked()) {
                                        shareWithChipsView.removeChipBy(contact);
                                    }
                                }
                                Contact contact = new Contact("-1", null, null, "Share with all", null);
                                shareWithChipsView.addChip("All", null, contact, false, true, null);
                            } else {
                                for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {
                                    Contact contact = new Contact(meetingParticipantModel.getId() + "", null, null, meetingParticipantModel.getName(), null);
                                    if (meetingParticipantModel.getId() != -1 && meetingParticipantModel.isChecked()) {
                                        shareWithChipsView.addChip(meetingParticipantModel.getName(), null, contact, false, true, null);
                                    }
                                }
                            }
                        }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On failure only the progress indicator is hidden; no data changes.
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Marks each loaded user whose id appears in alreadySelectedIds as checked. It does nothing
     * when that list is null, and it never unchecks anyone.
     */
    private void prePopulateSharedWithIds() {
        for (LookUpDAO customersPartnersDatum : customersPartnersData) {
            if (alreadySelectedIds != null) {
                for (ShareWithUsersModel alreadySelectedId : alreadySelectedIds) {
                    // Both sides compare as int, so a null id in alreadySelectedIds throws on
                    // unboxing.
                    if (customersPartnersDatum.getId() == alreadySelectedId.getId().intValue()) {
                        System.out.println("alreadySelectedIds");
                        customersPartnersDatum.setChecked(true);
                    }
                }
            }
        }
    }
}

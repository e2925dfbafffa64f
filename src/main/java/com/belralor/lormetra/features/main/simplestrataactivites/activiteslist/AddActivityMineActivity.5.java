package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.activities.ActivityItemSelectionActivity;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.AddActivityUserUnitBoardModel;
import com.belralor.lormetra.features.main.simplestrataactivites.DynamicFormSectionFieldDAOxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.LookUpDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.MeetingParticipantModel;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.model.Contact;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.CalendarUtil;
import com.belralor.lormetra.features.utils.Utility;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for creating, editing or reassigning an activity. The boolean flags below select which
 * flow and which fields are shown.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback,
        ImagePickerCallback {

    @BindView(R.id.assigned_selected_un_selected_linear_layout)
    LinearLayout assignedSelectorLinearLayout;
    @BindView(R.id.shared_selected_un_selected_linear_layout)
    LinearLayout sharedSelectorLinearLayout;
    @BindView(R.id.assigned_selector_text_view)
    TextView assignedSelectorTextView;
    @BindView(R.id.actual_edit_text)
    EditText actualEditText;
    @BindView(R.id.shared_selector_text_view)
    TextView sharedSelectorTextView;
    @BindView(R.id.shared_activity_message_linear_layout)
    LinearLayout sharedActivityMessageLinearLayout;
    @BindView(R.id.share_with_container)
    FrameLayout shareWithContainer;
    @BindView(R.id.middle_label_chips_text_view)
    TextView middleTextView;
    @BindView(R.id.top_label_chips_text_view)
    TextView upperTextView;
    @BindView(R.id.notes_text_input_layout)
    TextInputLayout notesTextInputLayout;
    @BindView(R.id.max_number_of_people_input_layout)
    TextInputLayout maxNumberOfPeopleWhoCanClaimInputTextLayout;
    @BindView(R.id.share_with_chip_view)
    ChipsView shareWithChipsView;
    @BindView(R.id.share_with_recycler_view)
    RecyclerView shareWithRecyclerView;
    @BindView(R.id.project_edit_text)
    EditText projectEditText;
    @BindView(R.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R.id.logged_effort_frame_layout)
    FrameLayout loggedEffortFrameLayout;
    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.start_date_container)
    FrameLayout start_date_container;
    @BindView(R.id.due_date_container)
    FrameLayout dueDateContainer;
    @BindView(R.id.application_container)
    FrameLayout applicationContainer;
    @BindView(R.id.below_linear_layout)
    LinearLayout belowLinearLayout;
    @BindView(R.id.important_frame_layout)
    FrameLayout importantContainer;
    @BindView(R.id.important_un_selected_linear_layout)
    LinearLayout importantUnSelectedLinearLayout;
    @BindView(R.id.assigned_to_frame_layout)
    FrameLayout assignedToFrameLayout;
    @BindView(R.id.board_image_view)
    ImageView boardImageView;
    @BindView(R.id.board_dimmed_linear_layout)
    LinearLayout boardDimmedLinearLayout;
    @BindView(R.id.progress_container)
    LinearLayout progressContainer;
    @BindView(R.id.advanced_mode_empty_view)
    View advancedModeEmptyView;

    @BindView(R.id.title_text_input_layout)
    TextInputLayout titleTextInputLayout;
    @BindView(R.id.assigned_to_important_selected_linear_layout)
    LinearLayout assignedToImportantSelectedLinearLayout;
    @BindView(R.id.assigned_to_important_un_selected_linear_layout)
    LinearLayout assignedToImportantUnSelectedLinearLayout;
    @BindView(R.id.assigned_to_following_selected_linear_layout)
    LinearLayout assignedToFollowSelectedLinearLayout;
    @BindView(R.id.assigned_to_following_un_selected_linear_layout)
    LinearLayout assignedToFollowUnSelectedLinearLayout;

    @BindView(2131367720)
    EditText indicatorDescription;
    @BindView(2131362373)
    EditText assignedToEditText;
    @BindView(2131363376)
    EditText indicatorDueDate;
    @BindView(R.id.start_date_edit_text)
    EditText start_date_edit_text;
    @BindView(R.id.notes_edit_text)
    EditText notesEditText;

    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<MeetingParticipantModel>();

    /**
     * Stays null until a date is picked or loaded. A null value means no date is sent.
     */
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    Calendar startDatesCalendar, dueDatesCalendar;
    boolean isForPlan = false;
    /**
     * These are boxed values and may be null. appType is unboxed directly in setupReAssignView.
     */
    Integer boardId, userId;
    Integer appType;

    private boolean isAssignedSelected, isBoardSelected, isSharedSelected;
    private String epmProjectId;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;
    private EngProResponseModel engProResponseModel;
    private IndicatorStemexDetails indicatorStemexDetails;
    Date dueDate = null;
    Date starDate = null;
    boolean isForReAssign = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isCreationForEngPro = false;
    boolean isCreationForEPM = false;
    boolean isCreationForESP = false;

    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    boolean isReAssignToChange = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    boolean isSingleBoardForUser = false;

    /**
     * Prepares the screen for reassigning an existing activity. indicatorStemexDetails must be
     * non-null. The important and followed toggles, dates, description and actual value are copied
     * from it.
     */
    private void setupReAssignView() {
        showCloseActivity(false);
        loggedEffortFrameLayout.setVisibility(View.GONE);
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        dueDateContainer.setVisibility(View.VISIBLE);
        // The start date shows only for appType 0 or -1 and only when not shared. appType is
        // unboxed here, so it must be set before this runs or it throws a NullPointerException.
        if ((appType.intValue() == 0 || appType.intValue() == -1) && !isSharedSelected)
            start_date_container.setVisibility(View.VISIBLE);
        else
            start_date_container.setVisibility(View.GONE);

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
        isAdvancedModeOn = false;
        belowLinearLayout.setVisibility(View.GONE);
        importantContainer.setVisibility(View.GONE);
        // Only appType 1 counts as EngPro creation.
        isCreationForEngPro = appType.intValue() == 1;

        isReAssignToChange = false;
        // The assignee starts empty and isReAssignToChange is false, so no new assignee is
        // recorded until one is picked.
        assignedToEditText.setText("");
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        notesTextInputLayout.setVisibility(View.VISIBLE);
        titleTextInputLayout.setVisibility(View.VISIBLE);
        indicatorDescription.setText(indicatorStemexDetails.getDescription() == null ? ""
                : indicatorStemexDetails.getDescription());
        // Puts the cursor after the loaded description.
        indicatorDescription.setSelection(indicatorDescription.getText().length());
        dueDateContainer.setVisibility(View.VISIBLE);

        if (indicatorStemexDetails.getDueDate() != null) {
            isDueDateEntered = true;
            dueDate = indicatorStemexDetails.getDueDate();
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar c = Calendar.getInstance();

                // The dates are compared as yyyyMMdd strings, so the time of day is ignored. Any
                // time on the current day shows the "today" label instead of a formatted date.
                if (dateFormat.format(c.getTime()).equals(dateFormat.format(dueDatesCalendar.getTime()))) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString spanString = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                    indicatorDueDate.setText(spanString);
                }
                // A due date already chosen in this screen is kept. The loaded one is only used
                // when nothing was set yet.
                if (dueDateToBeSent == null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getDueDate());
                }
            } catch (Exception r) {
            }
        }

        if (indicatorStemexDetails.getParsedStartDate() != null) {
            isStartDateEntered = true;
            starDate = indicatorStemexDetails.getParsedStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar c = Calendar.getInstance();

                if (dateFormat.format(c.getTime()).equals(dateFormat.format(startDatesCalendar.getTime()))) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString spanString = new SpannableString(String.format("%s", getTextViewFormatDate().format(starDate)));
                    start_date_edit_text.setText(spanString);
                }
                // The same rule applies here: an existing start date value is not overwritten by
                // the loaded one.
                if (startDateToBeSent == null) {
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getParsedStartDate());
                }
            } catch (Exception b) {
            }
        }

        if (indicatorStemexDetails.getNote() == null || indicatorStemexDetails.getNote().isEmpty()) {
            changeButtonStatus(false);
        } else {
            notesEditText.setText("");
        }

        // The value goes through toPlainString before the BigDecimal is rebuilt, so it is parsed
        // from plain digits rather than exponent form.
        if (indicatorStemexDetails.getActualValue() != null) {
            BigDecimal bigDecimal = new BigDecimal(indicatorStemexDetails.getActualValue().toPlainString());
            actualEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(bigDecimal));
        } else {
            actualEditText.setText("");
        }
    }

    /**
     * Enables the board picker. Tapping opens the selection screen, and its result comes back with
     * request code 1201.
     */
    private void setupProjectListener() {
        boardImageView.setVisibility(View.VISIBLE);
        boardDimmedLinearLayout.setVisibility(View.GONE);

        projectEditText.setOnClickListener(view -> {
            DynamicFormSectionFieldDAOxxx lookupObject = new DynamicFormSectionFieldDAOxxx();
            // The picker title is "requests" for ESP creation and "boards" otherwise.
            if (isCreationForESP)
                lookupObject.setLabel(getString(R.string.requests));
            else
                lookupObject.setLabel(getString(R.string.boards));

            // String concatenation turns a null boardId into the text "null", not an empty value.
            lookupObject.setValue("" + boardId);
            lookupObject.setType(2);

            // Assigned-to, plan and reassign flows look up boards for userId. Every other flow
            // uses the logged-in user id from preferences.
            if (isForAssignedTo || isForPlan || isForReAssign)
                lookupObject.setObjectId(userId);
            else
                lookupObject.setObjectId(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()));

            Bundle bundle = new Bundle();
            bundle.putSerializable("lookupObject", lookupObject);
            bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
            bundle.putBoolean("isCreationForEPM", isCreationForEPM);
            bundle.putBoolean("isCreationForRequests", isCreationForESP);
            bundle.putBoolean("isSingleBoardForUser", isSingleBoardForUser);
            if (isCreationForEngPro)
                bundle.putSerializable("engProModel", engProResponseModel);
            // EPM replaces the board id value with epmProjectId. This has to stay before
            // startActivityForResult, or the selection screen gets the board id instead.
            if (isCreationForEPM)
                lookupObject.setValue(epmProjectId);

            Intent intent = new Intent(this, ActivityItemSelectionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1201);
        });
    }

    /**
     * Toggles between assigned and shared mode; exactly one of the two flags is true afterwards.
     * Shared mode hides the board and start date, marks the board as selected and sets userId to
     * the logged-in user.
     */
    private void switchAssignedSharedView() {
        if (isAssignedSelected) {
            isAssignedSelected = false;
            isSharedSelected = true;

            assignedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            sharedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_right_khaki));
            assignedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            sharedSelectorTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
            maxNumberOfPeopleWhoCanClaimInputTextLayout.setVisibility(View.VISIBLE);
            sharedActivityMessageLinearLayout.setVisibility(View.VISIBLE);
            assignedToFrameLayout.setVisibility(View.GONE);
            applicationContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            shareWithContainer.setVisibility(View.VISIBLE);
            userId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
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
            assignedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_left_khaki));
            sharedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));
            sharedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            assignedSelectorTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        }

        shareWithRecyclerView.setVisibility(View.GONE);

        // For a new activity, every switch clears all checked participants and their chips. When
        // editing, existing selections survive the switch.
        if (!isForEdit) {
            if (meetingParticipantModels != null && meetingParticipantModels.size() != 0) {
                for (MeetingParticipantModel m : meetingParticipantModels) {
                    m.setChecked(false);
                    // The contact is built the same way as the chips added in getUsers, so the ids
                    // line up.
                    Contact contact = new Contact("" + m.getId(), null, null, m.getName(), null);
                    shareWithChipsView.removeChipBy(contact);
                }
            }
        }

        if (shareWithRecyclerAdapter != null)
            shareWithRecyclerAdapter.notifyDataSetChanged();

        shareWithChipsView.getEditText().setText("");

        disableFocusedStateParticipantView();

        // The label sits in the middle for a new activity and on top when editing, where chips are
        // already shown.
        if (!isForEdit) {
            middleTextView.setVisibility(View.VISIBLE);
            upperTextView.setVisibility(View.GONE);
        } else {
            middleTextView.setVisibility(View.GONE);
            upperTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The close button stays hidden in reassign, assigned-to and backlog flows whatever show is.
     * Button styles are refreshed in every case.
     */
    private void showCloseActivity(boolean show) {
        if (isForReAssign || isForAssignedTo || isForBacklog || !show)
            addCloseActivityButton.setVisibility(View.GONE);
        else
            addCloseActivityButton.setVisibility(View.VISIBLE);

        updateButtonsStyles();
    }

    /**
     * Loads all users, using an empty search text, into customersPartnersData as type-1 lookups.
     * Then it builds the share-with view and, when editing, restores the existing selections.
     */
    private void getUsers() {
        showProgress();

        Call<BaseResponse> call = RestClient.getClient().searchUsers("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "", false);

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Progress is hidden before anything else, so an unsuccessful or empty response
                // still clears it.
                hideProgress();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        final Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                        }.getType();

                        // The result is parsed from its string form into a list of user models.
                        ArrayList<AddActivityUserUnitBoardModel> clientsList = gson.fromJson(response.body().getResponseResult().toString(), listType);

                        for (AddActivityUserUnitBoardModel unit : clientsList) {
                            LookUpDAO lookUpDAO = new LookUpDAO();
                            lookUpDAO.setId(unit.getId());
                            lookUpDAO.setName(unit.getName());
                            lookUpDAO.setType(1);
                            // The user's position is stored in the lookup's email field.
                            lookUpDAO.setEmail(unit.getPosition());
                            customersPartnersData.add(lookUpDAO);
                        }

                        try {
                            setUpSharedView();
                            if (isForEdit && indicatorStemexDetails.isShared()) {
                                prePopulateSharedWithIds();
                                if (indicatorStemexDetails.getMaxClaims() != null)
                                    maxNumberOfPeopleWhoCanClaimEditText.setText(String.format("%d", indicatorStemexDetails.getMaxClaims()));
                                // Set to true first because switchAssignedSharedView flips the
                                // flag; this turns an edited shared activity into the shared view.
                                isAssignedSelected = true;

                                switchAssignedSharedView();
                            }
                        } catch (IllegalStateException e) {

                        }

                        initSharedData();
                        if (isForEdit) {
                            if (customersPartnersData != null && alreadySelectedIds != null) {
                                // If every loaded user is already selected, the per-person chips
                                // are replaced by one "All" chip with id -1. Otherwise one chip is
                                // added per checked participant.
                                if (customersPartnersData.size() == alreadySelectedIds.size()) {
                                    for (MeetingParticipantModel m : meetingParticipantModels) {
                                        Contact contact = new Contact("" + m.getId(), null, null, m.getName(), null);
                                        // Entries with id -1 are skipped so the "share with all"
                                        // entry never becomes a named chip.
                                        if (m.getId() != -1) {
                                            if (m.isChecked())
                                                shareWithChipsView.removeChipBy(contact);
                                        }
                                    }
                                    Contact contact = new Contact("" + -1, null, null, "Share with all", null);

                                    shareWithChipsView.addChip("All", null,
                                            contact, false, true, shareWithRecyclerAdapter);
                                } else {
                                    for (MeetingParticipantModel m : meetingParticipantModels) {
                                        Contact contact = new Contact("" + m.getId(), null, null, m.getName(), null);
                                        if (m.getId() != -1) {
                                            if (m.isChecked())
                                                shareWithChipsView.addChip(m.getName(), null, contact,
                                                        false, true, shareWithRecyclerAdapter);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Failures send the request method, headers, body and URL to Firebase; a null body
                // is logged as an empty string.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().toString(), call.request().body() == null
                                ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }
}

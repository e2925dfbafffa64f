package com.lormetra.indicators.activities;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that creates, edits and re-assigns activities. Sends the create and update requests,
 * updates the actual value, and looks up the boards and projects that an activity can belong to.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    IndicatorPreference preferencesHelper;
    RequestBody descriptionRequestBody;
    RequestBody noteRequestBody;
    RequestBody dueDateRequestBody;
    RequestBody ownerRequestBody;
    RequestBody unitRequestBody;
    RequestBody tacticRequestBody;
    RequestBody startTimeRequestBody;
    RequestBody endTimeRequestBody;
    RequestBody hourRequestBody;
    RequestBody minutesRequestBody;
    RequestBody conditionRequestBody;
    RequestBody recurrenceTypeRequestBody;
    RequestBody recurrenceIntervalRequestBody;
    private RequestBody RecurrenceStartsOnDateRequestBody;
    RequestBody RecurrenceEndsOnDateRequestBody;
    RequestBody RecurrenceEndsAfterTimesRequestBody;
    RequestBody RecurrenceDistributionRequestBody;
    RequestBody actualValueRequestBody;
    RequestBody targetValueRequestBody;
    RequestBody weightRequestBody;
    RequestBody parentBoardRequestBody;
    RequestBody commentTextRequestBody;
    RequestBody recurrenceOnMonthDateDate;
    RequestBody recurrenceOnMonthDateDateType;
    RequestBody recurrenceOnMonthDayWeekDay;
    RequestBody recurrenceOnMonthDayWeekDaOccurence;
    RequestBody idRequestBody;
    RequestBody assignReasonRequestBody;
    RequestBody completedDateRequestBody;
    RequestBody startDateRequestBody;
    BigDecimal actualValueBigDecimal;
    String endDate, startDate, commentText;
    Integer hour, minute;
    @BindView(R.id.projectEditText)
    EditText projectEditText;
    @BindView(R.id.projectInputLayout)
    TextInputLayout projectTextInputLayout;
    @BindView(R.id.boardEditTextContainer)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.jobEditTextContainer)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.maxNumberOfPeopleWhoCanClaimEditText)
    EditText maxNumberOfPeopleWhoCanClaimEditText;
    @BindView(R.id.boardDimmedLinearLayout)
    LinearLayout boardDimmedLinearLayout;
    @BindView(R.id.boardImageView)
    ImageView boardImageView;

    String dueDateToBeSent = null;
    boolean isForPlan = false;
    boolean isSingleBoardForUser = false;
    boolean isCreationForESP = false;
    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isTitleEntered = false;
    boolean isForAssignedTo = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;

    Map<String, RequestBody> requestBodyMap;
    HashMap<String, String> mapRecurrenceDays;
    HashMap<String, String> mapSharesWith;
    private IndicatorStemexDetails indicatorStemexDetails;
    private boolean isEffortUpdated, isBoardSelected, isSharedSelected;
    Integer boardId, appType;
    Integer userId;
    private Integer recurrenceType;
    boolean isMonth, blocked;


    private void createIndicatorStemex(boolean isSuccess) {
        IndicatorKTXKt.showProgress(this);

        // A userId of -1 means no user was picked. It falls back to the logged-in user, except
        // when assigning to someone else, where -1 is sent as it is.
        if (userId == -1 && !isForAssignedTo) {
            userId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        }
        // Editing goes to an update endpoint. Otherwise the activity is either reassigned or newly
        // created, and both of those build the form with setUpCreationFormData(true).
        if (isForEdit) {
            setUpCreationFormData(false);
            String url = "";
            if (!isCreationForEngPro) {
                //Common Indicator
                url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "Update");
            } else {
                //Eng Pro Indicator Update
                url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "EngPro/Update");

            }

            // Effort fields (start/end time, hour, minutes) are sent only when isEffortUpdated is
            // true, otherwise as null. The parent board is left out for ESP activities. The claim
            // limit is sent only when sharing is selected and the field has text.
            APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().updateStemexeIndicator(url,
                    idRequestBody,
                    preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    "*",
                    requestBodyMap,
                    descriptionRequestBody,
                    dueDateRequestBody,
                    indicatorStemexDetails.getIsImportant(), isFollowedSelected, unitRequestBody,
                    noteRequestBody, isCreationForESP ? null : parentBoardRequestBody, tacticRequestBody,
                    ownerRequestBody, null,
                    weightRequestBody, conditionRequestBody,
                    actualValueRequestBody, targetValueRequestBody, null, isEffortUpdated ? startTimeRequestBody : null, isEffortUpdated ? endTimeRequestBody : null, completedDateRequestBody, commentTextRequestBody, isEffortUpdated ? hourRequestBody : null, isEffortUpdated ? minutesRequestBody : null, isForPlan, null, null, mapSharesWith, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, startDateRequestBody, null, null, 0, null, null, null, null, null
            ), new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // The update request sends the stored getIsImportant() value, not the
                        // user's choice. A changed importance is sent separately by
                        // updateImportent, and in that case progress stays shown and the screen is
                        // not finished here.
                        if (isImportantSelected != indicatorStemexDetails.getIsImportant()) {
                            updateImportent(isImportantSelected);
                        } else {
                            IndicatorKTXKt.hideProgress();

                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        IndicatorKTXKt.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    IndicatorKTXKt.hideProgress();
                }
            });
        } else {
            setUpCreationFormData(true);
            Call<BaseResponse> call = null;
            String url = "";
            if (isForReAssign) {
                // These three bodies are set after setUpCreationFormData, so they replace anything
                // it built. The owner becomes userId, which is the user the activity is reassigned
                // to.
                idRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");
                ownerRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId + "");
                assignReasonRequestBody = RequestBody.create(MediaType.parse("text/plain"), "ReAssigned");

                call = RestClient.Companion.getDefaultClient().reAssignStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        "*",
                        idRequestBody,
                        requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody,
                        isImportantSelected,
                        isFollowedSelected,
                        unitRequestBody,
                        assignReasonRequestBody,
                        noteRequestBody,
                        parentBoardRequestBody,
                        tacticRequestBody,
                        ownerRequestBody,
                        weightRequestBody,
                        conditionRequestBody,
                        actualValueRequestBody,
                        targetValueRequestBody,
                        startTimeRequestBody,
                        endTimeRequestBody,
                        completedDateRequestBody,
                        commentTextRequestBody,
                        hourRequestBody,
                        minutesRequestBody, 0);


            } else {

                // Only recurrenceType 1 or 2 goes to the recurring endpoint. A null or any other
                // value goes to the plain create endpoint.
                if (recurrenceType != null && (recurrenceType == 1 || recurrenceType == 2)) {
                    //Common Indicator Recurring Create
                    url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "CreateRecurring");
                } else {
                    //Common Indicator Create
                    url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "Create");

                }
                call = RestClient.Companion.getDefaultClient().createStemexeIndicator(url,
                        preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        "*",
                        requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody,
                        isImportantSelected, isFollowedSelected, unitRequestBody,
                        noteRequestBody, isCreationForESP ? null : parentBoardRequestBody, tacticRequestBody,
                        ownerRequestBody, null,
                        weightRequestBody, conditionRequestBody,
                        actualValueRequestBody, targetValueRequestBody, null, startTimeRequestBody, endTimeRequestBody, completedDateRequestBody, commentTextRequestBody, hourRequestBody, minutesRequestBody, recurrenceTypeRequestBody, recurrenceIntervalRequestBody, isMonth ? new HashMap<>() : mapRecurrenceDays, recurrenceOnMonthDateDate, recurrenceOnMonthDateDateType, recurrenceOnMonthDayWeekDay, recurrenceOnMonthDayWeekDaOccurence, RecurrenceEndsOnDateRequestBody, RecurrenceStartsOnDateRequestBody, RecurrenceEndsAfterTimesRequestBody, RecurrenceDistributionRequestBody, null, null, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, mapSharesWith, startDateRequestBody, null, null, 0, null, null, null, null, null);
            }

            APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // When isSuccess is true, the new activity's id is used for a second call
                        // that records the actual value. Progress stays shown until
                        // updatedActualValue finishes. An exception while reading the id or
                        // building that call is only logged, so the screen stays open with
                        // progress showing.
                        if (isSuccess) {
                            try {
                                // responseResult is turned back into text and read by Gson as an
                                // Integer. A numeric result whose toString() is "57.0" is still
                                // read as 57, because Gson accepts a whole-valued double as an
                                // int.
                                Integer indicatorId = new Gson().fromJson(response.body().getResponseResult().toString(), new TypeToken<Integer>() {
                                }.getType());
                                updatedActualValue(new MeasureUpdateActualValueModel(startDate, endDate, indicatorId, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("AddActivityMine", "onResponse:getMessage " + e.getMessage());
                            }
                        } else {
                            IndicatorKTXKt.hideProgress();
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        IndicatorKTXKt.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    t.printStackTrace();
                    IndicatorKTXKt.hideProgress();
                }
            });
        }
    }

    /**
     * Records the actual value, effort and comment for an existing activity. appType 1 uses the
     * EngPro endpoint and every other value uses the common one. The request carries exactly the
     * fields of the given model.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel indicatorActualValueRequestItems) {
        IndicatorKTXKt.showProgress(this);
        Call<BaseResponse> call;
        if (appType == 1) {
            call = RestClient.Companion.getDefaultClient().updateEngProActualValueStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    "*",
                    indicatorActualValueRequestItems.getIndicatorId(),
                    indicatorActualValueRequestItems.getActualValue(),
                    indicatorActualValueRequestItems.getDueDate(),
                    indicatorActualValueRequestItems.getEffortInHour(),
                    indicatorActualValueRequestItems.getEffortInMinutes(),
                    indicatorActualValueRequestItems.getCommentText(),
                    indicatorActualValueRequestItems.getStatus(),
                    indicatorActualValueRequestItems.getStartTime(),
                    indicatorActualValueRequestItems.getEndTime());
        } else {
            call = RestClient.Companion.getDefaultClient().updateActualValueStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    "*",
                    indicatorActualValueRequestItems.getIndicatorId(),
                    indicatorActualValueRequestItems.getActualValue(),
                    indicatorActualValueRequestItems.getDueDate(),
                    indicatorActualValueRequestItems.getEffortInHour(),
                    indicatorActualValueRequestItems.getEffortInMinutes(),
                    indicatorActualValueRequestItems.getCommentText(),
                    indicatorActualValueRequestItems.getStatus(),
                    indicatorActualValueRequestItems.getStartTime(),
                    indicatorActualValueRequestItems.getEndTime());
        }
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // blocked is cleared on every outcome (success, error response or failure), so it
                // never stays set after this call.
                blocked = false;

                if (response.isSuccessful()) {
                    // The server's message is shown before the screen closes with RESULT_OK.
                    Toast.makeText(AddActivityMineActivity.this, response.body().responseMessage, Toast.LENGTH_SHORT).show();
                    Log.d("AddActivityMine", "onResponse: " + response);
                    IndicatorKTXKt.hideProgress();
                    setResult(RESULT_OK);
                    finish();

                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                blocked = false;
                IndicatorKTXKt.hideProgress();
            }
        });
    }


    /**
     * Loads the boards (or the projects for EPM) that the activity can be placed on, then sets up
     * the board field. Nothing is fetched for a shared container or an activity that is already
     * shared. The progress dialog is shown only for Eng or EPM creation, and hidden on the same
     * condition.
     */
    private void doWeHaveBoards(int userId, boolean isCreationForEng, boolean isPlan, boolean isCreationForEPM) {
        if (!isForSharedContainer && (indicatorStemexDetails == null || !indicatorStemexDetails.isShared())) {
            if (isCreationForEng || isCreationForEPM) {
                IndicatorKTXKt.showProgress(this);
            }
            // EPM creation searches projects. Every other case searches the given user's space,
            // with an empty search text in both.
            APIHelper.enqueueWithRetry(isCreationForEPM ?
                            RestClient.Companion.getDefaultClient().SearchProjects(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "") : RestClient.Companion.getDefaultClient(false).searchForMySpace(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "", userId),
                    new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                if (isCreationForEng || isCreationForEPM) {
                                    IndicatorKTXKt.hideProgress();
                                }
                                // A successful response with no body leaves the form unchanged.
                                if (response.body() != null) {
                                    // on success
                                    if (response.body().responseCode == 2000 && response.body().responseResult != null) {
                                        Type type = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                                        }.getType();
                                        ArrayList<AddActivityUserUnitBoardModel> getAllTacticsModel = new Gson().fromJson(response.body().responseResult.toString(), type);
                                        if (getAllTacticsModel != null && getAllTacticsModel.size() > 0) {
                                            // Exactly one board: it is selected automatically and
                                            // the field is locked (its click listener is removed).
                                            // This counts as a board selection, so the share data
                                            // check runs again.
                                            if (getAllTacticsModel.size() == 1) {
                                                isBoardSelected = true;
                                                if (isSharedSelected) {
                                                    checkShareDataValidated();
                                                }

                                                // The single board is applied 200 ms later on a
                                                // Handler bound to the current thread's looper.
                                                // Everything after this if/else runs before the
                                                // Runnable does.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        isSingleBoardForUser = true;
                                                        boardId = getAllTacticsModel.get(0).getId();
                                                        projectEditText.setText(getAllTacticsModel.get(0).getName());
                                                        projectEditText.requestLayout();
                                                        projectEditText.setOnClickListener(null);
                                                        boardImageView.setVisibility(View.GONE);
                                                        boardDimmedLinearLayout.setVisibility(View.VISIBLE);
                                                        // The button is enabled only for backlog items that
                                                        // already have a title. Otherwise the title check
                                                        // decides.
                                                        if (isForBacklog && isTitleEntered) {
                                                            changeButtonStatus(true);
                                                        }
                                                        // Jobs are loaded for the chosen board, except for
                                                        // EPM, where the list holds projects.
                                                        if (!isCreationForEPM) {
                                                            doWeHaveJobs(boardId, false);
                                                        }
                                                    }
                                                }, 200);

                                            } else {
                                                checkIfInsideScoreBoard(getAllTacticsModel);
                                            }

                                            // This block runs at once, before the 200 ms Runnable
                                            // above. So for Eng or plan creation with a single
                                            // board, boardId is first reset to -1 and the text
                                            // cleared, then the Runnable sets them back to that
                                            // board.
                                            if (isCreationForEng || isPlan) {
                                                boardId = -1;
                                                projectTextInputLayout.setHint(getString(R.string.board));
                                                projectEditText.setText("");
                                                updateTacticPropertiesWithNoTactic();
                                            } else if (isCreationForEPM) {
                                                projectTextInputLayout.setHint(R.string.req_board);
                                                boardId = -1;
                                            }
                                            // When appType is 3 and an activity is being edited,
                                            // the board field stays hidden. A shared container
                                            // never shows it again here.
                                            if (appType == 3 && isForEdit) {
                                                boardEditTextContainer.setVisibility(View.GONE);
                                            } else if (!isForSharedContainer) {
                                                boardEditTextContainer.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            // An empty or null list means there is nothing to
                                            // pick: the board is cleared and the board and job
                                            // fields are hidden.
                                            boardId = -1;
                                            projectTextInputLayout.setHint(getString(R.string.board));
                                            projectEditText.setText("");
                                            boardEditTextContainer.setVisibility(View.GONE);
                                            updateTacticPropertiesWithNoTactic();
                                            jobEditTextContainer.setVisibility(View.GONE);
                                        }
                                    } else {
                                        boardId = -1;
                                        projectTextInputLayout.setHint(R.string.board);
                                        projectEditText.setText("");
                                        boardEditTextContainer.setVisibility(View.GONE);
                                        updateTacticPropertiesWithNoTactic();
                                        jobEditTextContainer.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (isCreationForEng || isCreationForEPM) {
                                    IndicatorKTXKt.hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Progress is hidden on failure even when it was not shown here.
                            IndicatorKTXKt.hideProgress();
                        }
                    });
        }
    }

    /**
     * With several boards, the board of the current team is preselected and locked when there is
     * one (teamId != -1). This is skipped when assigning to another user or opening from a user
     * container. Otherwise the field stays open for the user to pick a board.
     */
    private void checkIfInsideScoreBoard(ArrayList<AddActivityUserUnitBoardModel> mData) {

        boolean isInBoard = false;
        if (IndicatorPreference.Companion.getInstance().getTeamId() != -1 && !isForAssignedTo && !isFromUserContainer) {

            boardId = IndicatorPreference.Companion.getInstance().getTeamId();
            isBoardSelected = true;
            isSingleBoardForUser = true;
            projectEditText.setOnClickListener(null);
            isInBoard = true;
            boardImageView.setVisibility(View.GONE);
            boardDimmedLinearLayout.setVisibility(View.VISIBLE);
            for (AddActivityUserUnitBoardModel addActivityUserUnitBoardModel : mData) {
                // The name is shown only if the team board is in the returned list. If it is not,
                // boardId is still the team id and jobs are still loaded, but the text is left
                // unchanged.
                if (addActivityUserUnitBoardModel.getId() == boardId.intValue()) {
                    projectEditText.setText(addActivityUserUnitBoardModel.getName());
                    break;
                }
            }
            doWeHaveJobs(boardId, false);
        }
        // No preselected board, so the picker icon and the click listener are enabled.
        if (!isInBoard) {
            boardImageView.setVisibility(View.VISIBLE);
            boardDimmedLinearLayout.setVisibility(View.GONE);
            setupProjectListener();
        }

    }


}

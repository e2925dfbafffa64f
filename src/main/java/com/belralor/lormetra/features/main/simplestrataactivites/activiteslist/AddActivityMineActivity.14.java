package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.MeasureUpdateActualValueModel;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that creates, edits or reassigns an indicator and can then post its actual value. It also
 * receives file and image picker callbacks.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    Integer minute, hour;
    String startDate, endDate;
    private IndicatorStemexDetails indicatorStemexDetails;
    boolean isForPlan = false;
    BigDecimal actualValueBigDecimal;
    Integer appType;
    Integer userId;
    boolean isCreationForESP = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isForEdit = false;
    boolean isForAssignedTo = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    String dueDateToBeSent = null;
    Map<String, RequestBody> requestBodyMap;
    RequestBody idRequestBody;
    RequestBody descriptionRequestBody;
    RequestBody dueDateRequestBody;
    RequestBody unitRequestBody;
    RequestBody noteRequestBody;
    RequestBody tacticRequestBody;
    RequestBody ownerRequestBody;
    RequestBody weightRequestBody;
    RequestBody conditionRequestBody;
    RequestBody targetValueRequestBody;
    RequestBody actualValueRequestBody;
    RequestBody startTimeRequestBody;
    RequestBody endTimeRequestBody;
    RequestBody hourRequestBody;
    RequestBody minutesRequestBody;
    RequestBody parentBoardRequestBody;
    RequestBody completedDateRequestBody;
    RequestBody commentTextRequestBody;
    RequestBody assignReasonRequestBody;
    RequestBody startDateRequestBody;
    RequestBody RecurrenceDistributionRequestBody;
    RequestBody RecurrenceEndsAfterTimesRequestBody;
    RequestBody RecurrenceEndsOnDateRequestBody;
    private RequestBody RecurrenceStartsOnDateRequestBody;


    RequestBody recurrenceOnMonthDayWeekDaOccurence;
    RequestBody recurrenceOnMonthDayWeekDay;
    RequestBody recurrenceOnMonthDateDateType;
    RequestBody recurrenceOnMonthDateDate;

    RequestBody requestNameRequestBody;
    RequestBody requestNumberRequestBody;
    RequestBody recurrenceIntervalRequestBody;
    boolean isMonth;

    RequestBody recurrenceTypeRequestBody;
    HashMap<String, String> mapRecurrenceDays;
    HashMap<String, String> mapSharesWith;

    String commentText;

    /**
     * Only gates the effort fields in the edit request. Create and reassign always send them.
     */
    private boolean isEffortUpdated;
    private boolean isSharedSelected;
    /**
     * Read only when sharing is selected. A non-empty value is parsed with Integer.parseInt, so it
     * must hold digits only.
     */
    @BindView(R.id.max_number_of_people_edit_text)
    EditText maxNumberOfPeopleWhoCanClaimEditText;


    private Integer recurrenceType;


    boolean blocked;

    /**
     * Sends the form as an edit, a reassignment or a creation, chosen by isForEdit and then
     * isForReAssign. When closeActivity is true, a successful creation or reassignment is followed
     * by an actual-value update, and that update's callback finishes the screen instead of this
     * one.
     */
    private void createIndicatorStemex(final boolean closeActivity) {

        showProgress();

        // -1 marks "no user chosen". It falls back to the logged-in user, except when assigning to
        // someone else, where the chosen id must be kept.
        if (userId == -1 && !isForAssignedTo) {
            userId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
        }

        if (isForEdit) {
            setUpCreationFormData(false);
            String url;
            if (!isCreationForEngPro) {
                url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Update");
            } else {
                url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/Update");
                preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
            }
            // The edit sends the importance already stored on the indicator, not the new
            // selection. A change of importance goes through a separate call after this one
            // succeeds. Effort times and hours are sent only when isEffortUpdated is set. For ESP
            // the parent board moves to a different parameter slot, and only ESP sends the request
            // number and name.
            APIHelper.enqueueWithRetry(RestClient.getClient().updateStemexIndicator(url,
                    idRequestBody, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*",
                    requestBodyMap,
                    descriptionRequestBody,
                    dueDateRequestBody, indicatorStemexDetails.getIsImportant(),
                    isFollowedSelected,
                    unitRequestBody,
                    noteRequestBody,
                    isCreationForESP ? null : parentBoardRequestBody,
                    tacticRequestBody,
                    ownerRequestBody,
                    weightRequestBody,
                    conditionRequestBody,
                    actualValueRequestBody,
                    targetValueRequestBody,
                    isEffortUpdated ? startTimeRequestBody : null,
                    isEffortUpdated ? endTimeRequestBody : null,
                    completedDateRequestBody,
                    commentTextRequestBody,
                    isEffortUpdated ? hourRequestBody : null,
                    isEffortUpdated ? minutesRequestBody : null,
                    isForPlan, null, null, isCreationForESP ? parentBoardRequestBody : null, isCreationForESP ? requestNumberRequestBody : null, isCreationForESP ? requestNameRequestBody : null, mapSharesWith, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, startDateRequestBody)
                    , new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                // When importance changed, this path does not hide progress or
                                // finish here. Both are left to the importance update.
                                if (isImportantSelected != indicatorStemexDetails.getIsImportant()) {
                                    updateImportent(isImportantSelected);

                                } else {

                                    hideProgress();
                                    setResult(RESULT_OK);
                                    finish();

                                }


                            } else {
                                // A non-2xx reply only hides progress. The form stays open with
                                // its input intact.
                                hideProgress();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // A null request body is logged as an empty string so the failure
                            // record is always written.
                            Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                            hideProgress();
                        }
                    });
        } else {
            setUpCreationFormData(true);
            Call<BaseResponse> call;
            if (isForReAssign) {
                // These run after setUpCreationFormData(true), so the id, owner and reason set
                // here replace whatever that call built. The owner is userId as resolved at the
                // top of the method.
                idRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");
                ownerRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId + "");
                assignReasonRequestBody = RequestBody.create(MediaType.parse("text/plain"), "ReAssigned");
                call = RestClient.getClient().reAssignStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", idRequestBody, requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody, isImportantSelected,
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
                        minutesRequestBody);
            } else {
                String url;
                // Only recurrence types 1 and 2 use the recurring endpoint. A null or any other
                // value creates a single indicator.
                if (recurrenceType != null && (recurrenceType == 1 || recurrenceType == 2)) {

                    url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/CreateRecurring");

                } else {
                    url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Create");
                }


                // With isMonth set, an empty map replaces the weekday selection, so month rules
                // and day lists are never sent together. The parent board goes in the non-ESP slot
                // or the ESP slot, never both.
                call = RestClient.getClient().createStemexIndicator(
                        url
                        , "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody, isImportantSelected,
                        isFollowedSelected,
                        unitRequestBody,
                        noteRequestBody,
                        isCreationForESP ? null : parentBoardRequestBody,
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
                        minutesRequestBody,
                        recurrenceTypeRequestBody,
                        recurrenceIntervalRequestBody,
                        isMonth ? new HashMap<>() : mapRecurrenceDays,
                        recurrenceOnMonthDateDate,
                        recurrenceOnMonthDateDateType,
                        recurrenceOnMonthDayWeekDay,
                        recurrenceOnMonthDayWeekDaOccurence, RecurrenceEndsOnDateRequestBody, RecurrenceStartsOnDateRequestBody, RecurrenceEndsAfterTimesRequestBody, RecurrenceDistributionRequestBody, null, null, isCreationForESP ? parentBoardRequestBody : null, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, mapSharesWith, isCreationForESP ? requestNumberRequestBody : null, isCreationForESP ? requestNameRequestBody : null, startDateRequestBody);
            }
            // Reassignment and creation share this callback. Both must return the new indicator id
            // in responseResult when closeActivity is true.
            APIHelper.enqueueWithRetry(call
                    , new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                if (closeActivity) {
                                    try {

                                        // The result is re-serialised and parsed as an Integer,
                                        // e.g. a result of 57.0 becomes 57. A null body or a
                                        // non-numeric result throws. The exception is only logged,
                                        // and progress stays shown.
                                        Integer id = new Gson().fromJson(response.body().getResponseResult().toString(), Integer.class);

                                        // An empty comment is sent as null rather than as an empty
                                        // string.
                                        MeasureUpdateActualValueModel measureUpdateActualValueModel = new MeasureUpdateActualValueModel(startDate, endDate, id, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null);
                                        updatedActualValue(measureUpdateActualValueModel);
                                    } catch (Exception e) {
                                        Log.d("AddActivityMine", "onResponse:getMessage " + e.getMessage());
                                    }
                                } else {
                                    hideProgress();
                                    setResult(RESULT_OK);
                                    finish();
                                }


                            } else {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                            hideProgress();
                        }
                    });
        }
    }


    /**
     * Posts the actual value, effort and comment for an indicator. appType is unboxed for the
     * comparison, so it must be non-null. A value of 1 selects the EngPro endpoint, and every
     * other value selects the standard one.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel measureUpdateActualValueModel) {
        showProgress();
        APIHelper.enqueueWithRetry(appType == 1 ? RestClient.getClient().updateEngProActualValueStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*",
                        measureUpdateActualValueModel.getIndicatorId(),
                        measureUpdateActualValueModel.getActualValue(),
                        measureUpdateActualValueModel.getDueDate(),
                        measureUpdateActualValueModel.getEffortInHour(),
                        measureUpdateActualValueModel.getEffortInMinutes(),
                        measureUpdateActualValueModel.getCommentText(),
                        measureUpdateActualValueModel.getStatus(),
                        measureUpdateActualValueModel.getStartTime(),
                        measureUpdateActualValueModel.getEndTime())
                : RestClient.getClient().updateActualValueStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*",
                        measureUpdateActualValueModel.getIndicatorId(),
                        measureUpdateActualValueModel.getActualValue(),
                        measureUpdateActualValueModel.getDueDate(),
                        measureUpdateActualValueModel.getEffortInHour(),
                        measureUpdateActualValueModel.getEffortInMinutes(),
                        measureUpdateActualValueModel.getCommentText(),
                        measureUpdateActualValueModel.getStatus(),
                        measureUpdateActualValueModel.getStartTime(),
                        measureUpdateActualValueModel.getEndTime())
                , new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // blocked is cleared on every outcome, here and in onFailure, so the flag
                        // is never left set after a reply.
                        blocked = false;

                        if (response.isSuccessful()) {
                            // A successful reply is assumed to carry a body. Its message is shown
                            // before the screen closes with RESULT_OK.
                            ToastUtils.showToast(AddActivityMineActivity.this, response.body().responseMessage);
                            Log.d("AddActivityMine", "onResponse: " + response);
                            hideProgress();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // On a non-2xx reply the indicator already exists, but the screen
                            // stays open without a result.
                            hideProgress();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                        blocked = false;
                        hideProgress();
                    }
                });
    }


}

package com.lormetra.indicators.activities;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.GetAllTacticsModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel;
import com.lormetra.indicators.data.models.engagementpro.EngProLookUpList;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.requests.EngProLookUpListRequestModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.EngProLookUpListResponseModel;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.util.Map;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {


    @BindView(R.id.jobEditTextContainer)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.jobEditText)
    TextInputLayout jobTextInputLayout;
    @BindView(R.id.indicatorDescription)
    EditText indicatorDescription;
    @BindView(R.id.actualEPMEditText)
    EditText actualEPMEditText;

    @BindView(R.id.notesEditText)
    EditText notesEditText;
    Integer appType;

    private String epmProjectId;
    /**
     * Multipart parts for the create call, built from the form just before the request is made.
     */
    RequestBody actualValueRequestBody, targetValueRequestBody, conditionRequestBody, ownerRequestBody, tacticRequestBody, unitRequestBody, weightRequestBody,
            dueDateRequestBody, noteRequestBody, descriptionRequestBody, parentBoardRequestBody, completedDateRequestBody, startTimeRequestBody, endTimeRequestBody, commentTextRequestBody;
    Map<String, RequestBody> requestBodyMap;
    Intent argsReceived;
    String dueDateToBeSent = null;
    /**
     * When true, the screen creates or updates an EPM task instead of an indicator, and the tactic
     * lookup is skipped.
     */
    boolean isCreationForEPM = false;
    private String tacticLabel;
    private String tacticsLabel;
    boolean isForBacklog = false;


    boolean isFollowedSelected = false, isImportantSelected = false;
    private IndicatorStemexDetails indicatorStemexDetails;
    /**
     * Set from the form before the create or update calls; it is reused after creation to post the
     * first actual value.
     */
    BigDecimal actualValueBigDecimal;

    Integer hour, minute;
    String endDate, startDate, commentText;
    IndicatorPreference preferencesHelper;

    RequestBody hourRequestBody, minutesRequestBody;

    private void doWeHaveJobs(int parent, boolean isForBacklog) {
        // EPM creation has no tactic picker, so no lookup is made.
        if (isCreationForEPM)
            return;


        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().getTacticsByParent(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", parent, 1, 2000, ""), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // Only a body with responseCode 2000 and a result is parsed. Any other
                    // response, or a failure, leaves the picker visibility as it was.
                    if (response.body() != null && response.body().responseCode == 2000 && response.body().responseResult != null) {
                        GetAllTacticsModel getAllTasks = new Gson().fromJson(response.body().responseResult.toString(), GetAllTacticsModel.class);
                        if (getAllTasks.getTactics() != null && getAllTasks.getTactics().size() > 0) {
                            // Both the singular and plural labels are kept because the hint only
                            // uses the singular one.
                            tacticLabel = getAllTasks.getTacticLabelText();
                            tacticsLabel = getAllTasks.getTacticsLabelText();
                            jobTextInputLayout.setHint(getAllTasks.getTacticLabelText());
                            jobEditTextContainer.setVisibility(View.VISIBLE);
                        } else {
                            updateTacticPropertiesWithNoTactic();
                            jobEditTextContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });


    }

    private void doWeHaveJobsEngPro(int teamId) {
        IndicatorKTXKt.showProgress(this);
        // The launching intent must carry an "engProModel" extra with at least one organization;
        // only the first organization token is used.
        EngProResponseModel engProResponseModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");
        EngProLookUpListRequestModel model = new EngProLookUpListRequestModel();
        model.setAuthToken(engProResponseModel.getResult().getAuthToken());
        model.setModule("EngagementPro");
        model.setOrganizationToken(engProResponseModel.getResult().getOrganizationList().get(0));
        model.setTeamId(teamId);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().getEngProTacticAndUtilizationList("https://engpro.host.example/api/Stemexe/GetTacticAndUtilizationListByTeam", model), new Callback<EngProLookUpListResponseModel>() {
            @Override
            public void onResponse(Call<EngProLookUpListResponseModel> call, Response<EngProLookUpListResponseModel> response) {
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    EngProLookUpListResponseModel responseModel = response.body();
                    if (responseModel != null && responseModel.getResult() != null && responseModel.getResult().getLookupLists() != null) {
                        // The picker is shown if any "TacticList" lookup has entries. If lookup
                        // lists arrive but none qualifies, the container and tactic properties are
                        // left unchanged.
                        for (EngProLookUpList lookUpList : responseModel.getResult().getLookupLists()) {
                            if (lookUpList.getCategory().equals("TacticList") && lookUpList.getListing() != null && lookUpList.getListing().size() > 0) {
                                jobEditTextContainer.setVisibility(View.VISIBLE);
                                jobTextInputLayout.setHint(R.string.resource);
                            }
                        }
                    } else {
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    }
                } else
                    IndicatorKTXKt.hideProgress();
            }

            @Override
            public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });


    }

    private void reAssignActivity(int employeindicatorId, int employeeId) {
        IndicatorKTXKt.showProgress(this);
        String completeReqUrl;
        // appType 1 selects the EngagementPro reassign endpoint; every other value uses the
        // standard one. A null appType throws on unboxing.
        if (appType != 1) {
            completeReqUrl = String.format("%s%s", "https://api.host.example/WebApi/", "api/IndicatorStemeXe/Reassign");
        } else {
            completeReqUrl = String.format("%s%s", "https://api.host.example/WebApi/", "api/IndicatorStemeXe/EngPro/Reassign");
        }
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().reAssignStemexIndicator(completeReqUrl, preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", employeindicatorId, employeeId), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                // Only a successful reassign closes the screen. On failure the progress is hidden
                // and the user stays here to retry.
                if (response.isSuccessful()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });

    }


    private void createIndicatorStemexEngPro(boolean closeActivity) {
        // This must run first because it fills the request bodies and the part map passed to the
        // create call below.
        setUpCreationFormData(true);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().createEngProStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", this.requestBodyMap, descriptionRequestBody, dueDateRequestBody, isImportantSelected, isFollowedSelected, unitRequestBody, noteRequestBody, parentBoardRequestBody, tacticRequestBody, ownerRequestBody, weightRequestBody, conditionRequestBody, actualValueRequestBody, targetValueRequestBody, startTimeRequestBody, endTimeRequestBody,
                completedDateRequestBody, commentTextRequestBody, hourRequestBody, minutesRequestBody), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // When closeActivity is false, creation alone ends the screen with RESULT_OK
                    // and no actual value is posted.
                    if (closeActivity) {
                        try {
                            // The create response carries the new indicator id, which is needed to
                            // post the first actual value. If parsing or building the update
                            // fails, the error is only logged and the screen stays open.
                            Integer indicatorId = new Gson().fromJson(response.body().getResponseResult().toString(), Integer.class);
                            // A blank comment is sent as null rather than as an empty string.
                            MeasureUpdateActualValueModel measureUpdateActualValueModelNew = new MeasureUpdateActualValueModel(startDate, endDate, indicatorId, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null);
                            updatedActualValue(measureUpdateActualValueModelNew);
                        } catch (Exception e) {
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
                IndicatorKTXKt.hideProgress();

            }
        });
    }


    /**
     * Direct updates send the actual value from the EPM field, with empty or unparseable input
     * sent as 0. The EPM target must be null or hold a number followed by exactly one unit
     * character, such as "80%" giving 80. An empty or non-numeric target throws before any request
     * is sent.
     */
    private void createUpdateEPM(boolean isDirectUpdate) {
        IndicatorKTXKt.showProgress(this);
        Call call;
        if (isDirectUpdate) {
            if (actualEPMEditText.getText().length() != 0) {
                try {
                    actualValueBigDecimal = new BigDecimal(actualEPMEditText.getText().toString());
                } catch (NumberFormatException numberFormatException) {
                    actualValueBigDecimal = new BigDecimal(0);
                }
            } else {
                actualValueBigDecimal = new BigDecimal(0);
            }
            // The target comes with a trailing unit character that is cut off before parsing
            call = RestClient.Companion.getDefaultClient().updateEPMProject(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorDescription.getText().toString(), dueDateToBeSent, notesEditText.getText().toString(), indicatorStemexDetails.getEpmInfo().getTaskId(), epmProjectId, indicatorStemexDetails.getEpmInfo().getTarget() == null ? new BigDecimal(0) : new BigDecimal(indicatorStemexDetails.getEpmInfo().getTarget().substring(0, indicatorStemexDetails.getEpmInfo().getTarget().length() - 1)), actualValueBigDecimal);

        } else {
            call = RestClient.Companion.getDefaultClient().createEPMProject(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorDescription.getText().toString(), dueDateToBeSent, notesEditText.getText().toString(), epmProjectId);
        }
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Progress is hidden on every outcome, but only success returns RESULT_OK.
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

}

package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpList;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListRequestModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OrganizationList;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.AddActivityUserUnitBoardModel;
import com.belralor.lormetra.features.main.simplestrataactivites.Application;
import com.belralor.lormetra.features.main.simplestrataactivites.ESPResponseModel;
import com.belralor.lormetra.features.main.simplestrataactivites.EspRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.GetAllTacticsModel;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the board, tactic and request fields of the activity form and shows or hides each by what
 * its lookup returns. It can also reassign an activity.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    Intent argsReceived;
    /**
     * Set only when the board lookup returns exactly one board, which is then fixed.
     */
    boolean isSingleBoardForUser = false;
    boolean isCreationForEPM = false;
    boolean isForSharedContainer = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isTitleEntered = false;

    @BindView(R.id.board_image_view)
    ImageView boardImageView;
    @BindView(R.id.board_dimmed_linear_layout)
    LinearLayout boardDimmedLinearLayout;

    private String tacticLabel;
    private String tacticsLabel;

    /**
     * check for available user tactic forms if available tactics list else tactic is not required
     */
    private void doWeHaveJobsEngPro(int teamId) {
        showProgress();
        // Needs the "engProModel" extra. The organization token comes from the first entry of its
        // organization list, so that list must not be empty.
        EngProResponseModel engProResponseModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");
        EngProLookUpListRequestModel engProLookUpListRequestModel = new EngProLookUpListRequestModel();
        engProLookUpListRequestModel.setAuthToken(engProResponseModel.getResult().getAuthToken());
        engProLookUpListRequestModel.setClientCode(getResources().getString(R.string.eng_pro_dev_type));
        engProLookUpListRequestModel.setModule("EngagementPro");
        engProLookUpListRequestModel.setOrganizationToken((OrganizationList) engProResponseModel.getResult().getOrganizationList().get(0));
        engProLookUpListRequestModel.setTeamId(teamId);
        Call<EngProLookUpListResponseModel> getTacticsByParentCall = RestClient.getClient().getEngProTacticAndUtilizationList(
                "https://tactics-service.example/api/Stemexe/GetTacticAndUtilizationListByTeam",
                engProLookUpListRequestModel);
        APIHelper.enqueueWithRetry(getTacticsByParentCall, new Callback<EngProLookUpListResponseModel>() {
            @Override
            public void onResponse(Call<EngProLookUpListResponseModel> call, Response<EngProLookUpListResponseModel> response) {
                if (response.isSuccessful()) {
                    // Progress is hidden before parsing, so a malformed body cannot leave it
                    // showing.
                    AddActivityMineActivity.this.hideProgress();
                    final EngProLookUpListResponseModel getAllTacticsModel = response.body();
                    if (getAllTacticsModel != null
                            && getAllTacticsModel.getResult() != null && getAllTacticsModel.getResult().getLookupLists() != null){
                        for (EngProLookUpList engProLookUpList : getAllTacticsModel.getResult().getLookupLists()) {
                            // Every lookup list needs a non-null category. Lists with other
                            // categories, or with an empty listing, leave the tactic field as it
                            // was.
                            if (engProLookUpList.getCategory().equals("TacticList") &&
                                    engProLookUpList.getListing() != null && engProLookUpList.getListing().size() > 0) {
                                jobEditTextContainer.setVisibility(View.VISIBLE);
                                if (isForBacklog) {
                                }
                                jobTextInputLayout.setHint(R.string.resource);
                            }
                        }
                    } else {
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    }
                } else {
                    AddActivityMineActivity.this.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t) {
                // The failure is recorded with the request's method, headers, body (empty when
                // there is none) and URL.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
                AddActivityMineActivity.this.hideProgress();
            }
        });
    }

    private void doWeHaveJobs(final int teamId, final boolean shouldCallForJobEngPro) {
        // EPM creation skips the tactic lookup. No progress is shown here, so nothing needs hiding
        // on any path.
        if (isCreationForEPM){
            return;
        }
        Call<BaseResponse> getTacticsByParentCall = RestClient.getClient().getTacticsByParent("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", teamId, 1, 2000, "");
        APIHelper.enqueueWithRetry(getTacticsByParentCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only responseCode 2000 with a non-null result is parsed. Any other code
                        // leaves the form untouched.
                        if (response.body().responseCode == 2000 && response.body().responseResult != null) {
                            // The result is parsed from its string form into the tactics model.
                            GetAllTacticsModel getAllTacticsModel = new Gson().fromJson(response.body().responseResult.toString(), GetAllTacticsModel.class);
                            if (getAllTacticsModel.getTactics() != null && getAllTacticsModel.getTactics().size() > 0) {
                                // Both labels are kept for later use; the hint uses the singular
                                // one.
                                tacticLabel = getAllTacticsModel.getTacticLabelText();
                                tacticsLabel = getAllTacticsModel.getTacticsLabelText();
                                jobTextInputLayout.setHint(getAllTacticsModel.getTacticLabelText());
                                jobEditTextContainer.setVisibility(View.VISIBLE);
                                if (isForBacklog) {
                                }
                            } else {
                                // No tactics: the tactic properties are reset and the field is
                                // hidden.
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
            }
        });
    }

    String boardName;

    /**
     * Holds -1 whenever no board is selected.
     */
    Integer boardId;
    Integer appType;

    private void doWeHaveRequests() {
        // Progress is hidden on every response and on failure.
        showProgress();
        final EspRequestModel espRequestModel = new EspRequestModel();
        espRequestModel.setMyApplications(true);
        espRequestModel.setIsFilterApplied(false);
        espRequestModel.setIsMySpace(false);
        espRequestModel.setPageNo(0);
        espRequestModel.setSortBy(1);
        espRequestModel.setType(1);
        espRequestModel.setSearch("");
        final ArrayList<String> requestTypeFilterListModels = new ArrayList<String>();
        requestTypeFilterListModels.add("1");
        requestTypeFilterListModels.add("2");
        requestTypeFilterListModels.add("3");
        requestTypeFilterListModels.add("4");
        requestTypeFilterListModels.add("5");
        espRequestModel.setStatuses(requestTypeFilterListModels);
        Call<ESPResponseModel> getApplicationsCall = RestClient.getClient().getApplications(getResources().getString(R.string.url_base_esp) + "application/listV4", "Bearer " + RequestsManager.getInstance().getAccessToken(), espRequestModel);
        APIHelper.enqueueWithRetry(getApplicationsCall, new Callback<ESPResponseModel>() {
            @Override
            public void onResponse(Call<ESPResponseModel> call, Response<ESPResponseModel> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // -1 is the value every reset path uses when no board is chosen.
                        boardId = -1;
                        projectTextInputLayout.setHint(R.string.req_request);
                        projectEditText.setText("");

                        // The handler is bound to the callback's looper, so hiding the tactic
                        // field runs after this callback and anything already posted before it.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        }, 250);
                        boardEditTextContainer.setVisibility(View.VISIBLE);
                        if (isForEdit) {
                            if (response.body().getApplications() != null){
                                for (Application application : response.body().getApplications()){
                                    // Each pass starts from the name and number stored on
                                    // indicatorStemexDetails, joined by two spaces. For example
                                    // "Leave" and "R-12" give "Leave  R-12".
                                    // indicatorStemexDetails must be set whenever isForEdit is
                                    // true.
                                    boardName = indicatorStemexDetails.getEspRequestName() + "  " + indicatorStemexDetails.getEspRequestNumber();
                                    boardId = indicatorStemexDetails.getEspId();
                                    // Ids are compared with equals, by value; a null application
                                    // id throws here.
                                    if (application.getId().equals(indicatorStemexDetails.getEspId())){
                                        boardName = application.getDefinitionName() + "  " + application.getApplicationNumber();
                                        boardId = application.getId();
                                    }
                                    projectEditText.setText(boardName);
                                }
                            }
                        }
                    } else {
                        boardId = -1;
                        projectTextInputLayout.setHint(R.string.req_request);
                        changeButtonStatus(false);
                        projectEditText.setText("");
                        boardEditTextContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ESPResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
                hideProgress();
            }
        });
    }

    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;

    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;

    private IndicatorStemexDetails indicatorStemexDetails;

    private void reAssignActivity(final int activityID, final int assigneeId) {
        showProgress();

        String updateUrl;
        // appType is unboxed, so it must be set before this call. A value of 1 routes to the
        // EngPro reassign endpoint; any other value uses the plain one.
        if (appType != 1) {
            updateUrl = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Reassign");
        } else {
            updateUrl = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/Reassign");
            String userId = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }

        Call<BaseResponse> getUsersSearchCall = RestClient.getClient().reAssignStemexIndicator(updateUrl, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", activityID, assigneeId);
        APIHelper.enqueueWithRetry(getUsersSearchCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    // A successful reassignment returns RESULT_OK and closes the screen. A
                    // non-successful response only hides progress and keeps the screen open.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
                hideProgress();
            }
        });
    }

    private void doWeHaveBoards(final int spaceId, final boolean shouldCallForJobSimplestrata, final boolean shouldCallForJobMyRequest, final boolean shouldDoBoardCallForEngPro) {
        // A shared container, or shared indicator details, makes no board request.
        if (isForSharedContainer) {

        } else if (indicatorStemexDetails != null && indicatorStemexDetails.isShared()) {

        } else {
            // Progress is shown and hidden under the same condition, so the calls stay paired.
            // onFailure hides it in every case.
            if (shouldCallForJobSimplestrata || shouldDoBoardCallForEngPro) {
                showProgress();
            }

            Call<BaseResponse> getTacticsByParentCall;

            // The EngPro search does not use spaceId; only the space search is scoped by it.
            if (shouldDoBoardCallForEngPro){
                getTacticsByParentCall = RestClient.getClient().SearchProjects("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "");
            } else {
                getTacticsByParentCall = RestClient.getClient().SearchForMySpace("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "", spaceId);
            }
            APIHelper.enqueueWithRetry(getTacticsByParentCall, new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        if (shouldCallForJobSimplestrata || shouldDoBoardCallForEngPro){
                            hideProgress();
                        }
                        if (response.body() != null) {
                            if (response.body().responseCode == 2000 && response.body().responseResult != null) {
                                // A TypeToken keeps the element type, which the raw ArrayList
                                // class would lose to erasure.
                                Type listType = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                                }.getType();
                                final ArrayList<AddActivityUserUnitBoardModel> getAllTacticsModel = new Gson().fromJson(response.body().responseResult.toString(), listType);

                                if (getAllTacticsModel != null && getAllTacticsModel.size() > 0) {
                                    if (getAllTacticsModel.size() == 1) {
                                        // Set at once, not in the delayed runnable, so share
                                        // validation sees a selected board straight away.
                                        isBoardSelected = true;
                                        if (isSharedSelected) {
                                            checkShareDataValidated();
                                        }
                                        // The code after this block runs before this runnable. For
                                        // a single board it first resets boardId to -1 and clears
                                        // the text, and 200 ms later this runnable sets the board
                                        // again. Moving the reset into the runnable would wipe the
                                        // auto-selection.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isSingleBoardForUser = true;
                                                boardId = getAllTacticsModel.get(0).getId();
                                                projectEditText.setText(getAllTacticsModel.get(0).getName());
                                                projectEditText.requestLayout();
                                                // With one board there is nothing to choose, so the
                                                // field stops opening the picker.
                                                projectEditText.setOnClickListener(null);
                                                boardImageView.setVisibility(View.GONE);
                                                boardDimmedLinearLayout.setVisibility(View.VISIBLE);
                                                if (isForBacklog) {
                                                    if (isTitleEntered) {
                                                        changeButtonStatus(true);
                                                    }
                                                }
                                                // The runnable reads boardId just set above. EngPro
                                                // boards get no tactic lookup.
                                                if (!shouldDoBoardCallForEngPro) {
                                                    doWeHaveJobs(boardId, false);
                                                }
                                            }
                                        }, 200);
                                    } else {
                                        // With several boards the picker stays active and nothing
                                        // is preselected.
                                        boardImageView.setVisibility(View.VISIBLE);
                                        boardDimmedLinearLayout.setVisibility(View.GONE);

                                        setupProjectListener();
                                    }
                                    // These flags force the user to pick a board again; boardId
                                    // returns to -1.
                                    if (shouldCallForJobSimplestrata || shouldCallForJobMyRequest) {
                                        boardId = -1;
                                        projectTextInputLayout.setHint(getString(R.string.board));
                                        projectEditText.setText("");
                                        updateTacticPropertiesWithNoTactic();
                                    } else if (shouldDoBoardCallForEngPro) {
                                        projectTextInputLayout.setHint(R.string.req_board);
                                        boardId = -1;
                                    }

                                    // appType is unboxed here and must be non-null. When appType
                                    // is 3 during an edit, the board field stays hidden.
                                    if (appType == 3 && isForEdit) {
                                        boardEditTextContainer.setVisibility(View.GONE);
                                    } else if (!isForSharedContainer) {
                                        boardEditTextContainer.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An empty board list hides both the board field and the
                                    // tactic field.
                                    boardId = -1;
                                    projectTextInputLayout.setHint(getString(R.string.board));
                                    projectEditText.setText("");
                                    boardEditTextContainer.setVisibility(View.GONE);
                                    updateTacticPropertiesWithNoTactic();
                                    jobEditTextContainer.setVisibility(View.GONE);
                                }

                            } else {
                                boardId = -1;
                                projectTextInputLayout.setHint(getString(R.string.board));
                                projectEditText.setText("");
                                boardEditTextContainer.setVisibility(View.GONE);
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (shouldCallForJobSimplestrata || shouldDoBoardCallForEngPro) {
                            hideProgress();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                            call.request().method(),
                            call.request().headers().toString(),
                            (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                            call.request().url().toString(),
                            t
                    );
                    hideProgress();
                }
            });
        }
    }

    @BindView(R.id.project_edit_text)
    EditText projectEditText;

    @BindView(R.id.project_text_input_layout)
    TextInputLayout projectTextInputLayout;

    @BindView(R.id.job_text_input_layout)
    TextInputLayout jobTextInputLayout;

    private boolean isSharedSelected;
    private boolean isBoardSelected;

}

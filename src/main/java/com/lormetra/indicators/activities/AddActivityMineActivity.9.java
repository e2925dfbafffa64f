package com.lormetra.indicators.activities;
import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.AttachmentViewModel;
import com.lormetra.indicators.data.models.EffortModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.engagementpro.Result;
import com.lormetra.indicators.data.models.requests.OppProAddCallToActionModel;
import com.lormetra.indicators.data.models.requests.OppProAddModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.OppProLogin;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.AllAttachmentsFragment;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.MimeUtils;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.Error;
import com.lormetra.indicators.utils.java.ErrorType;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen adds or edits an activity. The picker callbacks deliver chosen images and files back
 * into this activity, which holds a single attachment in file.
 */
public class AddActivityMineActivity extends BaseActivity implements
        FilePickerCallback, ImagePickerCallback {

    @BindView(4122)
    EditText actualEditText;
    @BindView(4258)
    LinearLayout attachedFileLinearLayout;
    @BindView(5611)
    EditText indicatorDescription;
    @BindView(5066)
    EditText notesEditText;
    @BindView(5552)
    EditText targetEditText;
    @BindView(5709)
    LinearLayout uploadAttachmentLinearLayout;
    private Integer callFromId;
    private String callFromName;
    private Integer callToActionId;
    private String callToActionName;
    private IndicatorStemexDetails indicatorStemexDetails;
    private OppProDetailsResultModel oppProDetailsResultModel;
    String commentText;
    String startDate;
    String endDate;
    Integer hour;
    Integer minute;
    String dueDateToBeSent = null;
    boolean isForPlan = false;
    boolean isForEdit = false;
    boolean isForAssignedTo = false;
    boolean isImportantSelected = false;
    Integer userId;
    Integer appType;
    OppProLogin oppProLogin;

    IndicatorPreference preferencesHelper;
    //for file picker implementation
    private FilePicker filePicker;
    private String pickerPath;
    private CameraImagePicker cameraPicker;
    ChosenFile file;
    Map<String, RequestBody> requestBodyMap;
    EffortModel effortModel;


    private void updateImportent(boolean isImportent) {
        String url;
        // appType must be non-null because the comparison unboxes it. The value 1 selects the
        // EngPro endpoint, and every other value selects the plain one.
        if (appType != 1) {
            url = "https://web.portal.example/WebApi/" + "api/IndicatorStemeXe/ToggleImportant";
        } else {
            url = "https://web.portal.example/WebApi/" + "api/IndicatorStemeXe/EngPro/ToggleImportant";
        }

        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().updateIsImpoertentIndicator(url,
                indicatorStemexDetails.getId(), preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*"), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    // The screen closes only for response code 2000 with a non-null result. For
                    // anything else it stays open, and the progress indicator is hidden in every
                    // branch.
                    if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                        AddActivityMineActivity.this.setResult(RESULT_OK);
                        AddActivityMineActivity.this.finish();
                    }
                    IndicatorKTXKt.hideProgress();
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

    private void getUserInfoForStemeXe() {
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().
                oppProGetCallSingularObjectResponseCall(oppProLogin.getOrganizationToken().getTennantMapUrl() + "/GetUserInfoForStemexe",
                        "Bearer " + oppProLogin.getAuthToken(), oppProLogin.getOrganizationToken().getCustomHeader()), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    // Only code "001" with a non-null result is acted on. Any other outcome only
                    // hides the progress indicator.
                    if (response.body() != null && response.body().getCode().equals("001")) {

                        if (response.body().getResult() != null) {
                            userObject = response.body().getResult();
                            // When editing, the caller fields from the existing record are kept.
                            // Only a new activity takes the logged-in user as caller, but
                            // userObject is stored in both cases.
                            if (!isForEdit) {
                                callFromName = userObject.getFirstName() + " " + userObject.getLastName();
                                callFromId = userObject.getApplicationUserId();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    public SimpleDateFormat getApiFormatDate() {
        // Locale.US keeps the digits and separators independent of the device locale. A new
        // instance is returned on every call, so callers never share one.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return format;
    }

    public SimpleDateFormat getTextViewFormatDate() {
        // The device's configured locale is used, so month abbreviations follow the user's
        // language.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
        return format;
    }



    String completionDate;
    private Result userObject;
    BigDecimal actualValueBigDecimal;
    BigDecimal targetValueBigDecimal;


    private void AddActivityWebApi(Integer callFromId, String callFromName, Integer callLoginId, String callLoginName, Integer durationMinutes,
                                   Integer associatedEntityId, String associatedEntityName) {

        OppProAddModel oppProAddModel = new OppProAddModel();
        // When the associated id is null or 0, the caller's entity name is ignored and replaced
        // with "salesjob".
        if (associatedEntityId == null || associatedEntityId == 0) {
            associatedEntityName = "salesjob";
        }
        oppProAddModel.setActivityType("task");
        oppProAddModel.setHasAttachment(false);
        oppProAddModel.setSubject(indicatorDescription.getText().toString());
        oppProAddModel.setDescription(notesEditText.getText().toString());
        // Null caller values are left unset on the model instead of being sent as null.
        if (callFromId != null) {
            oppProAddModel.setCallFromId(callFromId);
        }
        if (callFromName != null) {
            oppProAddModel.setCallFromName(callFromName);
        }
        oppProAddModel.setCreatedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setOwnerId(callLoginId);
        oppProAddModel.setOwnerName(callLoginName);
        if (dueDateToBeSent != null) {
            oppProAddModel.setScheduleEnd(dueDateToBeSent);
        }
        oppProAddModel.setDurationMinutes(durationMinutes);
        // An important item maps to priority code 2, and any other item maps to 0.
        oppProAddModel.setPriorityCode(isImportantSelected ? 2 : 0);
        oppProAddModel.setIsReminderUpdated(true);
        oppProAddModel.setReminderSelectedOption("never");
        oppProAddModel.setAssociatedEntityId(associatedEntityId);
        oppProAddModel.setAssociatedEntityName(associatedEntityName);
        oppProAddModel.setReminderSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setReminderAddedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setCreatedById(callLoginId);
        oppProAddModel.setCreatedByName(callLoginName);
        oppProAddModel.setUpdatedById(callLoginId);
        oppProAddModel.setUpdatedByName(callLoginName);
        String url = "https://activities-api.example/api/Add_Activity_SS";
        // Edit mode reuses the same payload but adds the existing activity id and switches the
        // endpoint. oppProDetailsResultModel must be non-null in that case.
        if (isForEdit) {
            oppProAddModel.setActivityId(oppProDetailsResultModel.getActivityId());
            url = "https://activities-api.example/api/Edit_Activity_SS";
        }
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().
                        oppProAddCall(url,
                                "Bearer " + oppProLogin.getAuthToken(),
                                oppProLogin.getOrganizationToken().getCustomHeader(),
                                oppProAddModel),
                new Callback<EngProResponseModel>() {
                    @Override
                    public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                        IndicatorKTXKt.hideProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getCode().equals("001")) {

                                if (response.body().getResult() != null) {
                                    OppProAddCallToActionModel oppProAddCallToActionModel = new OppProAddCallToActionModel();
                                    oppProAddCallToActionModel.setCallToActionId(callToActionId);
                                    oppProAddCallToActionModel.setCallToActionTitle(callToActionName);
                                    if (isForEdit) {
                                        // userObject must already be loaded by
                                        // getUserInfoForStemeXe when this response arrives,
                                        // because it is dereferenced here without a check.
                                        oppProAddCallToActionModel.setUpdatedById(userObject.getApplicationUserId());
                                        oppProAddCallToActionModel.setUpdatedByName(userObject.getFirstName() + " " + userObject.getLastName());
                                        oppProAddCallToActionModel.setUpdatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                                    } else {
                                        oppProAddCallToActionModel.setCreatedById(userObject.getApplicationUserId());
                                        oppProAddCallToActionModel.setCreatedByName(userObject.getFirstName() + " " + userObject.getLastName());
                                        oppProAddCallToActionModel.setCreatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                                    }
                                    // The entity id for the call-to-action is the opportunity id
                                    // returned by the add or edit call, not the id of the local
                                    // record.
                                    oppProAddCallToActionModel.setEntityId(response.body().getResult().getOpportunityId());
                                    oppProAddCallToActionModel.setEntityType("Activities");
                                    AddCallToAction(oppProAddCallToActionModel);
                                    // The screen closes right after the call-to-action request is
                                    // queued, without waiting for it. The result of that second
                                    // request arrives in a callback on a finishing activity.
                                    AddActivityMineActivity.this.setResult(RESULT_OK);
                                    AddActivityMineActivity.this.finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                        IndicatorKTXKt.hideProgress();
                    }
                });

    }


    private void AddCallToAction(OppProAddCallToActionModel oppProAddCallToActionModel) {
        String url = "https://activities-api.example/api/AddCallToActionToActivity";
        if (isForEdit) {
            url = "https://activities-api.example/api/UpdateCallToActionInActivity";
        }
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().
                        oppProAddCallToActionCall(url,
                                "Bearer " + oppProLogin.getAuthToken(),
                                oppProLogin.getOrganizationToken().getCustomHeader(),
                                oppProAddCallToActionModel),
                new Callback<EngProResponseModel>() {
                    @Override
                    public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                        // Any IllegalArgumentException from hideProgress is swallowed so the
                        // response is still handled. The caller may already have called finish()
                        // by the time this callback runs.
                        try {
                            IndicatorKTXKt.hideProgress();
                        } catch (IllegalArgumentException e) {
                            // ignored
                        }

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getCode().equals("001")) {
                                    AddActivityMineActivity.this.setResult(RESULT_OK);
                                    AddActivityMineActivity.this.finish();

                                } else {
                                    Toast.makeText(AddActivityMineActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                        try {
                            IndicatorKTXKt.hideProgress();
                        } catch (IllegalArgumentException e) {
                            // ignored
                        }
                    }
                });

    }

    /**
     * The "#" pattern with US symbols always uses '.' as the decimal separator and never adds
     * grouping. It keeps at most two fraction digits and at least one integer digit. For example,
     * 1234.567 gives "1234.57" and 0.5 gives "0.5".
     */
    public DecimalFormat valuesFormatWithOutComma() {

        DecimalFormat df = new DecimalFormat("#",
                DecimalFormatSymbols.getInstance(Locale.US));

        df.setMaximumFractionDigits(2);
        df.setMinimumIntegerDigits(1);

        return df;
    }

    private void validateCreationData() {
        // The progress indicator is shown here, but this method never hides it.
        IndicatorKTXKt.showProgress(this);

        // An empty or unparsable target falls back to 100. For example, "12.5" gives 12.5, while
        // "abc" and "" both give 100.
        if (targetEditText.getText().length() != 0) {
            try {
                targetValueBigDecimal = new BigDecimal(targetEditText.getText().toString());
            } catch (NumberFormatException exception) {
                targetValueBigDecimal = new BigDecimal(100);
            }
        } else {
            targetValueBigDecimal = new BigDecimal(100);
        }

        // The actual value keeps "not entered" (null) apart from "entered but unparsable" (zero).
        // For example, "" gives null and "x" gives 0.
        if (!actualEditText.getText().toString().isEmpty()) {
            try {
                actualValueBigDecimal = new BigDecimal(actualEditText.getText().toString());
            } catch (NumberFormatException exception) {
                actualValueBigDecimal = BigDecimal.ZERO;
            }
        } else {
            actualValueBigDecimal = null;
        }

        // Missing effort fields are sent as empty strings rather than null.
        effortModel.setCommentText(commentText != null ? commentText: "");
        effortModel.setCompletedDate(completionDate != null ? completionDate: "");
        effortModel.setEndTime(endDate != null ? endDate: "");
        effortModel.setStartTime(startDate != null ? startDate: "");
        effortModel.setHours(hour != null ? hour.toString(): "");
        effortModel.setMinutes(minute != null ? minute.toString(): "");
        //for file pickers
        if (this.file != null) {
            // The part is built from the file at its original path with the MIME type already set
            // on it. requestBodyMap must be initialised before this runs.
            RequestBody requestBody = RequestBody.create(MediaType.parse(this.file.getMimeType()),
                    new File(this.file.getOriginalPath()));
            // The map key carries both the part name and the quoted filename, so the form-data
            // header reads them as two fields. For example, display name report.pdf gives the key
            // file"; filename="report.pdf". Only one file part is ever added, taken from the
            // single held attachment.
            String fileName = "file\"; filename=\"" + this.file.getDisplayName() + "\"";
            this.requestBodyMap.put(fileName, requestBody);
        }
        // userId must be non-null here because the comparison unboxes it. The value -1 is replaced
        // by the stored login id only when the screen is neither for an assignee nor for a plan.
        if (userId == -1 && !isForAssignedTo && !isForPlan) {
            userId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        }
    }




    public void takePicture() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraPicker = new CameraImagePicker(AddActivityMineActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(AddActivityMineActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        // The returned path is kept in pickerPath.
                        pickerPath = cameraPicker.pickImage();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial opens the settings dialog. An ordinary denial
                        // does nothing.
                        if (response.isPermanentlyDenied()) {
                            IndicatorKTXKt.showSettingsDialogToAllowPermissions(AddActivityMineActivity.this,
                                    getString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing without a custom rationale lets the system permission dialog
                        // still appear.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    private void updateAttachment(File file) {

        ChosenFile attachment = new ChosenFile();
        // The attachment is always tagged audio/wav whatever the file holds. The size in KB is
        // truncated by integer division, so 1535 bytes gives 1.
        attachment.setMimeType("audio/wav");
        attachment.setOriginalPath(file.getAbsolutePath());
        attachment.setDisplayName(file.getName());
        attachment.setSize(file.length());
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(file.getName());
        attachmentViewModel.setSizeInKB(file.length() / 1024);
        attachmentViewModel.setFileType(getMiMType("audio/wav"));
        // Only one attachment is held, and a new one replaces any earlier one.
        this.file = attachment;

        AddAttachmentsFragment(attachmentViewModel);

    }

    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        // Only the first chosen image is used, so the list must be non-empty.
        attachmentViewModel.setName(images.get(0).getDisplayName());
        attachmentViewModel.setSizeInKB(images.get(0).getSize() / 1024);
        attachmentViewModel.setFileType(getMiMType(images.get(0).getMimeType()));
        this.file = images.get(0);

        AddAttachmentsFragment(attachmentViewModel);
    }



    /**
     * This maps a MIME string to the integer file type stored on AttachmentViewModel. Matching is
     * exact and case-sensitive, and any unlisted type returns 100. audio/mpeg and video/mp3 share
     * the same code. A null argument throws because equals is called on it.
     */
    private int getMiMType(String mimeType) {
        if (mimeType.equals("application/vnd.ms-powerpoint")) {
            return 13;
        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
            return 14;
        } else if (mimeType.equals("image/jpg")) {
            return 0;
        } else if (mimeType.equals("image/jpeg")) {
            return 1;
        } else if (mimeType.equals("image/png")) {
            return 2;
        } else if (mimeType.equals("image/gif")) {
            return 3;
        } else if (mimeType.equals("audio/wav")) {
            return 10;
        }else if (mimeType.equals("audio/x-wav")) {
            return 12;
        }else if (mimeType.equals("audio/mpeg")) {
            return 9;
        }else if (mimeType.equals("video/mp3")){
            return 9;
        } else if (mimeType.equals("video/mp4")) {
            return 11;
        } else if (mimeType.equals("application/pdf")) {
            return 8;
        }  else if (mimeType.equals("application/msword")) {
            return 4;
        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            return 5;
        } else if (mimeType.equals("application/vnd.ms-excel")) {
            return 6;
        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
            return 7;
        }
        return 100;
    }

    private void AddAttachmentsFragment(AttachmentViewModel attachmentViewModel) {
        // The upload prompt is swapped for the attachment area. replace keeps at most one
        // attachments fragment in the container.
        uploadAttachmentLinearLayout.setVisibility(View.GONE);
        attachedFileLinearLayout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAddActivity", true);
        bundle.putBoolean("isComplete", false);
        bundle.putBoolean("isCancel", false);
        // appType is always passed as 0 here, whatever the activity's own appType field holds.
        bundle.putInt("appType", 0);
        bundle.putSerializable("attachmentViewModel", attachmentViewModel);
        AllAttachmentsFragment allAttachmentsFragment = new AllAttachmentsFragment();
        allAttachmentsFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_attachments_notes_activities_container, allAttachmentsFragment).commit();
    }


    private void pickFiles(String[] permissions, String mimeType) {

        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        filePicker = getFilePicker();
                        filePicker.setMimeType(mimeType);
                        filePicker.pickFile();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial opens the settings dialog. An ordinary denial
                        // does nothing.
                        if (response.isPermanentlyDenied()) {
                            IndicatorKTXKt.showSettingsDialogToAllowPermissions(AddActivityMineActivity.this,
                                    getString(R.string.runtime_message_chat_documents_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    /**
     * This also assigns the field, so the picker created here is the one kept by the activity.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(AddActivityMineActivity.this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        // Only the first picked file is used, so the list must be non-empty.
        final ChosenFile singlePickedFile = list.get(0);

        // Oversized files are rejected before MIME detection, and the held attachment is left
        // unchanged.
        if (CommonObjects.isFileExceedingLimit40MB(singlePickedFile.getSize())) {
            Error error = new Error();
            error.setErrorType(ErrorType.DIALOG);
            error.setErrorMessage(getString(R.string.dialog_message_file_exceeding_limit_40mb));
            error.setErrorTitle(getString(R.string.dialog_title_alert));
            IndicatorKTXKt.showError(this, error);
        } else {
            final Uri uri = Uri.parse(singlePickedFile.getQueryUri());
            String mimeType = MimeUtils.getMimeType(uri);
            // The MIME type is read from the URI first. If that is empty, it is guessed from the
            // display name. If both are empty, the file is rejected below.
            singlePickedFile.setMimeType(CommonObjects.testEmpty(mimeType)
                    ? MimeUtils.guessMimeTypeFromFileName(singlePickedFile.getDisplayName())
                    : mimeType);
            if (CommonObjects.testEmpty(singlePickedFile.getMimeType())) {
                Error error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(getString(R.string.dialog_message_file_not_supported));
                error.setErrorTitle(getString(R.string.dialog_title_alert));
                IndicatorKTXKt.showError(this, error);
            } else {
                if (singlePickedFile.getMimeType().contains("image/")) {
                    ChosenImage chosenImage = new ChosenImage();
                    chosenImage.setMimeType(singlePickedFile.getMimeType());
                    chosenImage.setOriginalPath(singlePickedFile.getOriginalPath());
                }
                AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
                attachmentViewModel.setName(singlePickedFile.getDisplayName());
                attachmentViewModel.setSizeInKB(singlePickedFile.getSize() / 1024);
                attachmentViewModel.setFileType(getMiMType(singlePickedFile.getMimeType()));
                this.file = singlePickedFile;
                AddAttachmentsFragment(attachmentViewModel);

            }
        }


    }

}

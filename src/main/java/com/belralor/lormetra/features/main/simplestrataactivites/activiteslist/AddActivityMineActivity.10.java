package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.fragments.AllAttachmentsFragment;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.requests.simplestrata.EffortModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddCallToActionModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Result;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.AttachmentViewModel;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProLogin;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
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
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for creating or editing an activity of type "task". It can also attach one camera image
 * or one WAV file and, after a successful save, links a call-to-action to the saved record.
 */
public class AddActivityMineActivity extends BaseActivity  implements ImagePickerCallback, FilePickerCallback {


    private OppProDetailsResultModel oppProDetailsResultModel;


    private IndicatorStemexDetails indicatorStemexDetails;
    @BindView(R.id.indicator_description_edit_text)
    EditText indicatorDescription;

    @BindView(R.id.notes_edit_text)
    EditText notesEditText;
    @BindView(R.id.upload_attachment_linear_layout)
    LinearLayout uploadAttachmentLinearLayout;
    @BindView(R.id.actual_edit_text)
    EditText actualEditText;
    @BindView(R.id.target_edit_text)
    EditText targetEditText;
    @BindView(R.id.attached_file_linear_layout)
    LinearLayout attachedFileLinearLayout;
    private CameraImagePicker cameraPicker;
    private String pickerPath;

    private Integer callToActionId;

    private Integer callFromId;
    private String callToActionName;
    private String callFromName;
    // Local Params to send
    String dueDateToBeSent = null;
    boolean isForPlan = false;
    boolean isForEdit = false;
    boolean isForAssignedTo = false;
    boolean isImportantSelected = false;
    Integer hour, minute;

    /**
     * Multipart parts keyed by part name. validateCreationData adds the attachment under a key
     * that also carries the file name.
     */
    Map<String, RequestBody> requestBodyMap;
    BigDecimal actualValueBigDecimal;
    BigDecimal targetValueBigDecimal;
    EffortModel effortModel;
    private Result userObject;
    String startDate, endDate;

    String commentText;
    ChosenFile file;
    OppProLogin oppProLogin;

    /**
     * Toggles the important flag on the indicator. The screen closes with RESULT_OK only when
     * responseCode is 2000 and a result is present. Every other outcome just hides the progress
     * and leaves the screen open.
     */
    private void updateImportent(boolean isImportant) {
        String baseUrl;
        // An appType of 1 selects the EngPro toggle endpoint. Any other value uses the plain one.
        if(appType != 1) {
            baseUrl =String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/ToggleImportant");

        }else{
            baseUrl =String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/ToggleImportant");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());

        }

        APIHelper.enqueueWithRetry(RestClient.getClient().updateIsImpoertentIndicator(baseUrl,
                indicatorStemexDetails.getId(),
                "Bearer " +   SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*"
        ), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()){
                    BaseResponse baseResponse = response.body();

                    if(baseResponse.responseCode == 2000){
                        if(baseResponse.responseResult != null){
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                    hideProgress();

                }else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });


    }

    /**
     * Loads the signed-in user into userObject. AddActivityWebApi reads userObject on its success
     * path, so this lookup must have completed before a save succeeds.
     */
    private void getUserInfoForStemeXe() {
        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().oppProGetCallSingularObjectResponseCall(
                oppProLogin.getOrganizationToken().getTennantMapUrl()+ "/"+"GetUserInfoForStemexe",
                "Bearer " + oppProLogin.getAuthToken(),
                oppProLogin.getOrganizationToken().getCustomHeader()
        ), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                hideProgress();
                if(response.isSuccessful() && response.body() != null){
                    // "001" is the success code checked on every response from these endpoints.
                    if(response.body().getCode().equals("001")){
                        if(response.body().getResult() != null){
                            userObject = response.body().getResult();
                            // When editing, the caller fields keep the values of the existing
                            // record. Only a new activity defaults the caller to the signed-in
                            // user.
                            if(!isForEdit){
                                callFromName = userObject.getFirstName() +" "+ userObject.getLastName();
                                callFromId = userObject.getApplicationUserId();

                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Locale.US keeps the digits and separators fixed whatever the device locale is. The pattern
     * uses a 24-hour clock with seconds.
     */
    public SimpleDateFormat getApiFormatDate()
    {

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }
    /**
     * Uses the device locale, so month abbreviations follow the user's language. Use it for
     * display only, never for requests.
     */
    public SimpleDateFormat getTextViewFormatDate()
    {

        return new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
    }
    /**
     * Builds the add or edit request. Owner, created-by and updated-by are all set to the same
     * person. The reminder option is always "never", with its dates set to the current time.
     */
    private void AddActivityWebApi(Integer callFromId,
                                   String callFromName,
                                   Integer createdById,
                                   String createdByName,
                                   Integer duration,
                                   Integer associatedEntityId,
                                   String associatedEntityName) {


        OppProAddModel oppProAddModel= new OppProAddModel();

        // A null or 0 entity id means no associated entity. The name then falls back to
        // "salesjob", while the id is still sent as given.
        if(associatedEntityId == null || associatedEntityId == 0) {
            associatedEntityName = "salesjob";
        }
        oppProAddModel.setActivityType("task");
        oppProAddModel.setHasAttachment(false)   ;

        oppProAddModel.setSubject(indicatorDescription.getText().toString());


        oppProAddModel.setDescription(notesEditText.getText().toString());
        // Null caller values are left off the model rather than set to null explicitly.
        if(callFromId != null) {
            oppProAddModel.setCallFromId(callFromId);
        }
        if(callFromName != null) {
            oppProAddModel.setCallFromName(callFromName);
        }

        oppProAddModel.setCreatedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));

        oppProAddModel.setOwnerId(createdById);
        oppProAddModel.setOwnerName(createdByName);

        if( dueDateToBeSent != null) {
            oppProAddModel.setScheduleEnd(dueDateToBeSent);

        }

        oppProAddModel.setDurationMinutes(duration);
        // Priority code is 2 when marked important and 0 otherwise.
        oppProAddModel.setPriorityCode( isImportantSelected? 2 : 0);

        oppProAddModel.setIsReminderUpdated(true);
        oppProAddModel.setReminderSelectedOption("never")   ;
        oppProAddModel.setAssociatedEntityId(associatedEntityId);
        oppProAddModel.setAssociatedEntityName(associatedEntityName);

        oppProAddModel.setReminderSelectedDate( FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setReminderAddedDate( FormatsUtil.getInstance().getApiFormatDate().format(new Date()));


        oppProAddModel.setCreatedById(createdById);
        oppProAddModel.setCreatedByName(createdByName);
        oppProAddModel.setUpdatedById(createdById);
        oppProAddModel.setUpdatedByName(createdByName);

        String  baseServiceUrl = "";
        // Edit mode needs oppProDetailsResultModel to supply the activity id. Add and edit post to
        // different endpoints.
        if(isForEdit){
            oppProAddModel.setActivityId(oppProDetailsResultModel.getActivityId());
            baseServiceUrl = "https://activities-api.example/api/Edit_Activity_SS";

        }else {
            baseServiceUrl = "https://activities-api.example/api/Add_Activity_SS";

        }


        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().oppProAddCall(
                baseServiceUrl,
                "Bearer " + oppProLogin.getAuthToken(),
                oppProLogin.getOrganizationToken().getCustomHeader(),
                oppProAddModel

        ), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {

                hideProgress();

                if(response.isSuccessful()&& response.body() != null){
                    if(response.body().getCode().equals("001")){
                        // The call-to-action is tied to the opportunity id returned by the save.
                        // AddCallToAction only starts its request here. The screen then sets
                        // RESULT_OK and finishes without waiting for that request.
                        if(response.body().getResult() != null) {


                            OppProAddCallToActionModel oppProAddCallToActionModel = new OppProAddCallToActionModel();
                            oppProAddCallToActionModel.setCallToActionId(callToActionId);
                            oppProAddCallToActionModel.setCallToActionTitle(callToActionName);

                            // Edit fills the updated-by fields and add fills the created-by
                            // fields. Both read userObject, which must be loaded by now.
                            if(isForEdit) {
                                oppProAddCallToActionModel.setUpdatedById(userObject.getApplicationUserId());
                                oppProAddCallToActionModel.setUpdatedByName(userObject.getFirstName()+" " +userObject.getLastName());
                                oppProAddCallToActionModel.setUpdatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));

                            }else{
                                oppProAddCallToActionModel.setCreatedById(userObject.getApplicationUserId());
                                oppProAddCallToActionModel.setCreatedByName(userObject.getFirstName()+" " +userObject.getLastName());
                                oppProAddCallToActionModel.setCreatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                            }

                            oppProAddCallToActionModel.setEntityId(response.body().getResult().getOpportunityId());
                            oppProAddCallToActionModel.setEntityType("Activities");
                            AddCallToAction(oppProAddCallToActionModel);



                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });

    }

    /**
     * Sends the call-to-action link. Edit mode updates an existing link, otherwise a new one is
     * added.
     */
    private void AddCallToAction(OppProAddCallToActionModel oppProAddCallToActionModel) {
        String callToActionUrl = "";
        if (isForEdit){
        callToActionUrl =   "https://activities-api.example/api/UpdateCallToActionInActivity";
        }else{
            callToActionUrl =   "https://activities-api.example/api/AddCallToActionToActivity";


        }

        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().oppProAddCallToActionCall(
                callToActionUrl,
                "Bearer " + oppProLogin.getAuthToken(),
                oppProLogin.getOrganizationToken().getCustomHeader(),
                oppProAddCallToActionModel

        ), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                // Any IllegalArgumentException from hideProgress is swallowed, so the response
                // below is still handled.
                try {
                    hideProgress();
                }
                catch (IllegalArgumentException e) {
                }
                if(response.isSuccessful()&& response.body() != null){
                    if(response.body().getCode().equals("001")){
                            setResult(RESULT_OK);
                            finish();
                    }else{
                        // A non-"001" code shows the server message and keeps the screen open.
                        Toast.makeText(AddActivityMineActivity.this , response.body().getMessage(),Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);

                try {
                    hideProgress();
                }
                catch (IllegalArgumentException e) {
                }

            }
        });

    }
    Integer userId;
    Integer appType;
    String completionDate;


    /**
     * No grouping separators, at most two fraction digits, at least one integer digit, and '.' as
     * the decimal point. For example, 1234.567 formats as "1234.57" and 0.5 as "0.5".
     */
    public DecimalFormat valuesFormatWithOutComma(){
        DecimalFormat formatter = new DecimalFormat("#",
                DecimalFormatSymbols.getInstance(Locale.US));
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumIntegerDigits(1);
        return formatter;
    }

    /**
     * Prepares the values to send. It shows the progress but never hides it, so the caller must.
     * effortModel and requestBodyMap must already exist.
     */
    private void validateCreationData() {

        showProgress();
        // An empty or non-numeric target defaults to 100.
        if(targetEditText.getText().length()!=0){
            //has text
            try{
                targetValueBigDecimal = new BigDecimal(targetEditText.getText().toString());

            }
            catch (NumberFormatException ex){
                targetValueBigDecimal = new BigDecimal(100);

            }
        }
        else {
            //empty
            targetValueBigDecimal = new BigDecimal(100);
        }
        // A non-numeric actual becomes 0, but an empty one becomes null, so "no value" stays
        // distinct from zero.
        if(! actualEditText.getText().toString().isEmpty()) {
            // Not empty
            try {
                actualValueBigDecimal = new BigDecimal(actualEditText.getText().toString());
            } catch (NumberFormatException ex) {
                // Value is not a number
                actualValueBigDecimal = BigDecimal.ZERO;
            }
        } else {
            actualValueBigDecimal = null;
        }

        // Null effort fields are sent as empty strings rather than omitted.
        effortModel.setCommentText(commentText == null ? "": commentText);
        effortModel.setCompletedDate(completionDate == null ? "": completionDate);
        effortModel.setEndTime(endDate == null? "": endDate);
        effortModel.setStartTime( startDate == null  ? "" :  startDate);
        effortModel.setHours(hour == null ? "": hour.toString());
        effortModel.setMinutes(minute == null ? "": minute.toString());

        if ( file != null ) {
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse(file.getMimeType()),
                            new File(file.getOriginalPath())
                    );
            // Multipart part name that also carries the file name
            String mKey =  "file\"; filename=\""+file.getDisplayName()+"\"";
            // Entries are keyed by display name, so a second file with the same name replaces the
            // first.
            requestBodyMap.put(mKey, requestFile);
        }

        // -1 marks "no user chosen". Only then, and only when the screen is neither assigned-to
        // nor a plan, does the stored login user id fill it in.
        if( (userId == -1 ) && ( isForAssignedTo == false ) && !isForPlan) {
            userId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());

        }

    }





    /**
     * Asks for the camera permission before opening the camera. The captured image arrives in
     * onImagesChosen. pickerPath keeps the path the picker returned.
     */
    public void takePicture() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // permission is granted
                        cameraPicker = new CameraImagePicker(AddActivityMineActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(AddActivityMineActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        pickerPath = cameraPicker.pickImage();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            // Only a permanent denial sends the user to settings. A normal denial
                            // does nothing.
                            ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing a custom rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Wraps a recorded file as the attachment and always labels it audio/wav, whatever its
     * extension. It replaces any earlier attachment.
     */
    private void updateAttachment(File file) {
        com.kbeanie.multipicker.api.entity.ChosenFile chosenFile =
                new com.kbeanie.multipicker.api.entity.ChosenFile();
        chosenFile.setMimeType("audio/wav");
        chosenFile.setOriginalPath(file.getAbsolutePath());
        chosenFile.setDisplayName(file.getName());
        chosenFile.setSize(file.length());

        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(file.getName());
        // Integer division, so the size rounds down: 1536 bytes shows as 1 KB and anything under
        // 1024 bytes as 0.
        attachmentViewModel.setSizeInKB(file.length()/1024);
        attachmentViewModel.setFileType(getMiMType("audio/wav"));

        this.file = chosenFile;
        AddAttachmentsFragment(attachmentViewModel);
    }

    /**
     * Only the first chosen image is used, and it replaces any earlier attachment.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {

        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(list.get(0).getDisplayName());
        attachmentViewModel.setSizeInKB(list.get(0).getSize()/ 1024);
        attachmentViewModel.setFileType(getMiMType(list.get(0).getMimeType()));
        file = list.get(0);
        AddAttachmentsFragment(attachmentViewModel);


    }


    /**
     * Maps a MIME type to the numeric file-type code used by the attachment view. Matching is
     * exact and case-sensitive. "image/jpg" and "image/jpeg" get different codes, "audio/mpeg" and
     * "video/mp3" share 9, and anything unlisted gets 100.
     */
    private int getMiMType(String mimeType) {
        if (mimeType.equals("application/vnd.ms-powerpoint")) {
            return 13;
        } else  if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
            //"pptx"
            return 14;
        }
        else if (mimeType.equals( "image/jpg"))
        {
            return 0;
        }
        else if (mimeType.equals( "image/jpeg"))
        {
            return 1;
        }
        else if (mimeType.equals( "image/png"))
        {
            return 2;
        }
        else if (mimeType.equals( "image/gif"))
        {
            return 3;
        }
        else if (mimeType.equals( "audio/wav"))
        {
            return 10;
        }
        else if (mimeType.equals( "audio/x-wav"))
        {
            return 12;
        }
        else if (mimeType.equals( "audio/mpeg"))
        {
            return 9;
        }
        else if (mimeType.equals( "video/mp3"))
        {
            return 9;
        }
        else if (mimeType.equals( "video/mp4"))
        {
            return 11;
        }
        else if (mimeType.equals( "application/pdf"))//pdf
        {
            return 8;
        }
        else if (mimeType.equals( "application/msword"))//doc
        {
            return 4;
        }
        else if (mimeType.equals( "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))//docx
        {
            return 5;
        }
        else if (mimeType.equals( "application/vnd.ms-excel"))//xls
        {
            return 6;
        }
        else if (mimeType.equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))//xlsx
        {
            return 7;
        }
        else {
            return 100;
        }
    }
    /**
     * Swaps the upload prompt for the attached-file area and shows a preview of the single
     * attachment. appType is always passed as 0 here, whatever the field holds.
     */
    private void AddAttachmentsFragment(AttachmentViewModel attachmentViewModel) {
        uploadAttachmentLinearLayout.setVisibility(View.GONE);
        attachedFileLinearLayout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAddActivity", true);
        bundle.putBoolean("isComplete", false);
        bundle.putBoolean("isCancel", false);
        bundle.putInt("appType", 0);
        bundle.putSerializable("attachmentViewModel", attachmentViewModel);

        AllAttachmentsFragment allAttachmentsFragment = new AllAttachmentsFragment();
        allAttachmentsFragment.setArguments(bundle);

        // replace removes any earlier preview, so at most one attachment is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_attachments_notes_activities_container, allAttachmentsFragment)
                .commit();
    }

}

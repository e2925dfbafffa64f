/*
 * A footer fragment that lets the user attach a file to an indicator item and uploads it at once.
 * A tap on the upload area runs setupAttachments, which checks runtime permissions through Dexter
 * and then opens a bottom sheet. The sheet offers a voice note activity, the camera, or a document
 * or photo picker. Each result comes back through onActivityResult into a picker callback or
 * updateAttachment, which stores the chosen file in the shared `file` field and calls
 * createAttachment. createAttachment sends either a general attachment request or a full multipart
 * update of the indicator, and on success asks the parent AllAttachmentsFragment to reload.
 */
package com.lormetra.indicators.fragments;

import static android.app.Activity.RESULT_OK;
import static com.lormetra.indicators.utils.IndicatorKTXKt.hideProgress;
import static com.lormetra.indicators.utils.IndicatorKTXKt.showPermissionRationale;
import static com.lormetra.indicators.utils.IndicatorKTXKt.showProgress;
import static com.lormetra.indicators.utils.IndicatorKTXKt.showSettingsDialogToAllowPermissions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.VoiceNoteActivity;
import com.lormetra.indicators.data.models.AttachmentViewModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.SourceSystem;
import com.lormetra.indicators.data.models.Tag;
import com.lormetra.indicators.data.models.base.MainResponse;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.MimeUtils;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.Error;
import com.lormetra.indicators.utils.java.ErrorType;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAttachmentFooterFragment extends Fragment implements FilePickerCallback, ImagePickerCallback {
    /**
     * Log tag used when refreshing the parent fragment fails after an upload.
     */
    private static final String TAG = "AddAttachmentFooterFrag";
    /**
     * Set in onViewCreated; both upload paths read the access token from it, so no upload may
     * start before the view exists.
     */
    public IndicatorPreference preferencesHelper;
    private FilePicker filePicker;
    /**
     * Read from the arguments in onCreateView. The tap listener is only attached when it is
     * non-null, and the upload methods read its fields to build every request part.
     */
    private IndicatorStemexDetails indicatorStemexDetails;
    /**
     * The single pending file to upload. Every picker callback overwrites it just before
     * createAttachment runs; when it is null, the requests are sent with no file part.
     */
    private ChosenFile file = null;
    private CameraImagePicker cameraPicker;
    /**
     * Value returned by CameraImagePicker.pickImage. It is saved and restored across recreation so
     * that a camera result arriving in a new instance can reinitialize the picker.
     */
    private String pickerPath;

    /**
     * Taken from the arguments: 3 leaves the upload area without a click listener, and 1 selects
     * the alternative update endpoint in createAttachment.
     */
    private int appType;
    /**
     * One shared listener instance, attached only when onCreateView's conditions hold.
     */
    private final View.OnClickListener listener = v -> setupAttachments();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path written by onSaveInstanceState; the key must stay identical in
        // both places.
        if (savedInstanceState != null) pickerPath = savedInstanceState.getString("pickerPath");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pending camera path so that onActivityResult can rebuild the picker after
        // the process or fragment is recreated.
        outState.putString("pickerPath", pickerPath);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned here rather than in onCreate, so the tap handlers and upload callbacks only
        // work after the view has been created.
        preferencesHelper = IndicatorPreference.Companion.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragView = inflater.inflate(R.layout.activities_notes_add_new_attachment, container, false);
        // The fragment must be created with an arguments bundle: getArguments() returns null
        // otherwise, and this line would throw.
        indicatorStemexDetails = (IndicatorStemexDetails) getArguments().getSerializable("indicatorStemexDetails");
        appType = getArguments().getInt("appType");
        // Missing key defaults to false, so only an explicit true disables uploading.
        boolean isFromScoreBordDetail = getArguments().getBoolean("isFromScoreBordDetail", false);
        FrameLayout flUploadAttachment = fragView.findViewById(R.id.upload_attachment_linear_layout);
        // The upload area becomes clickable only when details exist, the item is not reassigned,
        // appType is not 3 and the flag is false; for example, appType 3 leaves the area inert.
        if (indicatorStemexDetails != null && !indicatorStemexDetails.isReassigned() && appType != 3 && !isFromScoreBordDetail) {
            flUploadAttachment.setOnClickListener(listener);
        }

        return fragView;
    }


    /**
     * Collects the current grant state of media or storage, camera and microphone permissions. If
     * any is missing, it requests the whole set; otherwise it opens the options sheet directly.
     */
    public void setupAttachments() {
        if (getActivity() == null) return;

        boolean storagePermission;
        boolean cameraAccessPermission;
        boolean microphoneAccessPermission;

        // Start as false so they have a defined value below API 33, where they are not checked and
        // not read.
        boolean recentImagesPermission = false;
        boolean videoPermission = false;
        boolean audioPermission = false;

        String[] permissionFiles;
        int lastPosition = 0;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+

            recentImagesPermission = getActivity().checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            videoPermission = getActivity().checkSelfPermission(android.Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;
            audioPermission = getActivity().checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
            storagePermission = false;
            // Sized for exactly five entries on API 33+: three media permissions plus camera and
            // microphone.
            permissionFiles = new String[5];
            //noinspection ObsoleteSdkInt
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // API 33+
                permissionFiles[lastPosition++] = android.Manifest.permission.READ_MEDIA_IMAGES;
                permissionFiles[lastPosition++] = Manifest.permission.READ_MEDIA_VIDEO;
                permissionFiles[lastPosition++] = Manifest.permission.READ_MEDIA_AUDIO;
            }
        } else {
            // Sized for exactly three entries below API 33: storage plus camera and microphone.
            permissionFiles = new String[3];
            storagePermission = getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            permissionFiles[lastPosition++] = Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        cameraAccessPermission = getActivity().checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        microphoneAccessPermission = getActivity().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;


        // lastPosition places the last two entries at the array's end. On API 33+ it is 3, so
        // camera goes to 3 and microphone to 4; below that it is 1, so they go to 1 and 2, leaving
        // no empty slots.
        permissionFiles[lastPosition++] = Manifest.permission.CAMERA;
        permissionFiles[lastPosition] = Manifest.permission.RECORD_AUDIO;


        // A single missing permission triggers a request for the full array; Dexter only prompts
        // for the ones not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!cameraAccessPermission || !microphoneAccessPermission || !recentImagesPermission
                    || !videoPermission || !audioPermission)
                requestPermissions(permissionFiles);
            else
                showAttachmentOptionsSheet();
        } else {
            if (!storagePermission || !cameraAccessPermission || !microphoneAccessPermission)
                requestPermissions(permissionFiles);
            else
                showAttachmentOptionsSheet();
        }

    }


    /**
     * Asks Dexter for every permission in the array. If all are granted, the sheet opens; if any
     * is permanently denied, a settings dialog explains how to allow them; if rationale is needed,
     * a rationale dialog receives the token to continue or cancel.
     */
    private void requestPermissions(String[] permissionFiles) {

        Dexter.withContext(requireContext())
                .withPermissions(permissionFiles)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // A denial that is not permanent shows nothing here, so the user has to
                        // tap the upload area again to retry.
                        if (report.areAllPermissionsGranted()) {
                            showAttachmentOptionsSheet();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialogToAllowPermissions(requireContext(), getString(R.string.attachments_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken permissionToken) {
                        showPermissionRationale(requireContext(), permissionToken, getString(R.string.attachment_permission_needed));
                    }
                }).check();
    }

    /**
     * Runs its own permission check before launching the file picker. On API 33+ it asks for video
     * and image access, and below that for external storage. The result of the picker arrives
     * later in onActivityResult.
     */
    private void pickFiles(String mimeType) {
        String[] permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permission = new String[]{(Manifest.permission.READ_MEDIA_VIDEO), (Manifest.permission.READ_MEDIA_IMAGES)};
        else
            permission = new String[]{(Manifest.permission.READ_EXTERNAL_STORAGE)};
        Dexter.withContext(requireContext())
                .withPermissions(permission).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // A fresh picker per launch, with the MIME filter passed in by the
                            // sheet button that was tapped.
                            filePicker = getFilePicker();
                            filePicker.setMimeType(mimeType);
                            filePicker.pickFile();


                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialogToAllowPermissions(requireContext(), getString(R.string.runtime_message_chat_documents_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        showPermissionRationale(requireContext(), token, getString(R.string.document_permission_needed));
                    }
                }).check();

    }

    /**
     * Builds a FilePicker bound to this fragment, so its activity result is delivered to this
     * fragment's onActivityResult, with this fragment as callback. It also replaces the field, and
     * onActivityResult calls it again to get an instance that submits the returned data.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(list.get(0).getDisplayName());
        attachmentViewModel.setSizeInKB((list.get(0).getSize()) / 1024);
        attachmentViewModel.setFileType(getMiMType(list.get(0).getMimeType()));
        file = list.get(0);
        createAttachment();
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        ChosenFile chosenFile = list.get(0);

        // Checked first: on failure a dialog is shown and the method returns, leaving the
        // previously pending file untouched.
        if (CommonObjects.isFileExceedingLimit40MB(chosenFile.getSize())) {
            Error error = new Error();
            error.setErrorType(ErrorType.DIALOG);
            error.setErrorMessage(getString(R.string.dialog_message_file_exceeding_limit_40mb));
            error.setErrorTitle(getString(R.string.dialog_title_alert));
            IndicatorKTXKt.showError(this, error);
            return;
        }

        // Asks for the MIME type of the content URI and falls back to guessing from the display
        // name when that is empty; for example, an empty resolver result for a file named
        // report.pdf is guessed from its extension.
        Uri uriFile = Uri.parse(chosenFile.getQueryUri());
        String mimeType = MimeUtils.getMimeType(uriFile);
        chosenFile.setMimeType(CommonObjects.testEmpty(mimeType)
                ? MimeUtils.guessMimeTypeFromFileName(chosenFile.getDisplayName())
                : mimeType);

        // Rejecting an empty type here also ensures that MediaType.parse and getMiMType later
        // receive a non-empty string.
        if (CommonObjects.testEmpty(chosenFile.getMimeType())) {
            Error error = new Error();
            error.setErrorType(ErrorType.DIALOG);
            error.setErrorMessage(getString(R.string.dialog_message_file_not_supported));
            error.setErrorTitle(getString(R.string.dialog_title_alert));
            IndicatorKTXKt.showError(this, error);
            return;
        }

        if (chosenFile.getMimeType().contains("image/")) {
            ChosenImage chosenImage = new ChosenImage();
            chosenImage.setMimeType(chosenFile.getMimeType());
            chosenImage.setOriginalPath(chosenFile.getOriginalPath());
        }

        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(list.get(0).getDisplayName());
        attachmentViewModel.setSizeInKB((list.get(0).getSize()) / 1024);
        attachmentViewModel.setFileType(getMiMType(list.get(0).getMimeType()));
        // The file is stored before createAttachment, because that method reads the field rather
        // than taking a parameter.
        file = chosenFile;
        createAttachment();

    }

    /**
     * Sets up a UCrop session from the image's original path into a new JPEG in the cache
     * directory, capped at 1024 by 1024 with free-style cropping and hidden bottom controls. It
     * starts only while the fragment is attached.
     */
    private void launchPhotoEditor(ChosenImage chosenImage) {
        Log.d("startCropActivity", "CALLED");
        // The millisecond timestamp gives each crop its own cache file name, for example cropImage
        // followed by the current time and .jpeg.
        String destinationFileName = "cropImage" + (System.currentTimeMillis()) + ".jpeg";
        Uri destination = Uri.fromFile(new File(requireContext().getCacheDir(), destinationFileName));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(chosenImage.getOriginalPath())), destination);
        uCrop.withMaxResultSize(1024, 1024);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarTitle(getString(R.string.label_crop_photo));
        options.setToolbarColor(IndicatorKTXKt.getResourceColorByAttr(requireContext(), R.attr.colorPrimary));
        options.setStatusBarColor(IndicatorKTXKt.getResourceColorByAttr(requireContext(), R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.white));
        options.setToolbarCropDrawable(R.drawable.ic_send);
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);

        uCrop.withOptions(options);
        if (isAdded()) uCrop.start(getActivity(), 8495);
    }

    /**
     * Builds and shows the bottom sheet. Each option button dismisses the sheet after starting its
     * action, and Cancel only dismisses it.
     */
    private void showAttachmentOptionsSheet() {


        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(requireContext());
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_add_activity_attachments, null);
        mBottomSheetDialog.setContentView(sheetView);
        // Clears the background of the material sheet container so the inflated layout's own
        // background shows through; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(mBottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        CommonObjects.getRecentImagesFromDevice(getActivity());

        sheetView.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
        sheetView.findViewById(R.id.llRecentImagesCont).setVisibility(View.GONE);

        sheetView.findViewById(R.id.btnShareProduct).setOnClickListener(view1 -> {
            // Request code 1205 must match the branch in onActivityResult that reads the recorded
            // file.
            startActivityForResult(new Intent(getActivity(), VoiceNoteActivity.class), 1205);
            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);
        sheetView.findViewById(R.id.btnTakePhoto).setOnClickListener(view1 -> {
            takePicture();
            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnUploadDocument).setOnClickListener(view1 -> {
            // The document option accepts any type; the photo option below narrows the picker to
            // images.
            pickFiles("*/*");
            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnUploadPhoto).setOnClickListener(view1 -> {
            pickFiles("image/*");
            mBottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.show();
    }


    /**
     * Maps a MIME string to an integer code by exact, case-sensitive match. Both audio/mpeg and
     * video/mp3 give 9, image/jpg and image/jpeg give different codes, and any other string gives
     * 100. The argument must be non-null because equals is called on it.
     */
    private int getMiMType(String mimeType) {
        if (mimeType.equals("application/vnd.ms-powerpoint"))
            return 13;
        else if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation"))
            return 14;
        else if (mimeType.equals("image/jpg"))
            return 0;
        else if (mimeType.equals("image/jpeg"))
            return 1;
        else if (mimeType.equals("image/png"))
            return 2;
        else if (mimeType.equals("image/gif"))
            return 3;
        else if (mimeType.equals("audio/wav"))
            return 10;
        else if (mimeType.equals("audio/x-wav"))
            return 12;
        else if (mimeType.equals("audio/mpeg"))
            return 9;
        else if (mimeType.equals("video/mp3"))
            return 9;
        else if (mimeType.equals("video/mp4"))
            return 11;
        else if (mimeType.equals("application/pdf"))
            return 8;
        else if (mimeType.equals("application/msword"))
            return 4;
        else if (mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
            return 5;
        else if (mimeType.equals("application/vnd.ms-excel"))
            return 6;
        else if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
            return 7;

        else
            return 100;
    }

    /**
     * Wraps the File returned by the voice note activity in a ChosenFile with a fixed audio/wav
     * type, its absolute path, name and length, then uploads it through the same path as picked
     * files.
     */
    private void updateAttachment(File item) {
        ChosenFile chosenFile = new ChosenFile();
        chosenFile.setMimeType("audio/wav");
        chosenFile.setOriginalPath(item.getAbsolutePath());
        chosenFile.setDisplayName(item.getName());
        // File.length() returns 0 when the file does not exist, so a missing recording is recorded
        // with size 0 rather than failing here.
        chosenFile.setSize(item.length());
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(item.getName());
        attachmentViewModel.setSizeInKB((item.length()) / 1024);
        attachmentViewModel.setFileType(getMiMType("audio/wav"));
        file = chosenFile;

        createAttachment();

    }

    /**
     * Shows progress while attached, then picks the upload route from the arguments. Both routes
     * send the pending `file` field and rely on indicatorStemexDetails and preferencesHelper being
     * set.
     */
    private void createAttachment() {
        if (isAdded()) showProgress(this);
        // Missing flags read as false; if either flag is true, the general attachment endpoint is
        // used, with the collaboration board flag choosing its item type.
        if (getArguments() != null && (getArguments().getBoolean("isFromScoreCardDetail") || getArguments().getBoolean("isFromCollaborationBoard"))) {
            createGeneralAttachment(getArguments().getBoolean("isFromCollaborationBoard"));
        } else {
            Map<String, RequestBody> attachmentsMap = new HashMap<>();

            RequestBody bId = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId());

            // Description falls back to the title; when both are null, the part is passed as null.
            RequestBody bDescription = null;
            if (indicatorStemexDetails.getDescription() != null) {
                bDescription = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getDescription());
            } else if (indicatorStemexDetails.getTitle() != null) {
                bDescription = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getTitle());
            }

            // String concatenation turns a null dueDate into the text "null", so this part is
            // always sent.
            RequestBody bDueDate = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.dueDate + "");

            RequestBody bUnit = null;
            if (indicatorStemexDetails.getUnit() != null)
                bUnit = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getUnit());
            RequestBody bNote = null;
            if (indicatorStemexDetails.getNote() != null)
                bNote = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getNote());

            RequestBody bParentBoardId = null;
            if (indicatorStemexDetails.getParentBoardId() != null)
                bParentBoardId = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getParentBoardId() + "");
            RequestBody bTacticId = null;
            if (indicatorStemexDetails.getTacticTacticId() != null)
                bTacticId = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getTacticTacticId() + "");
            RequestBody bUserOwnerId = null;
            if (indicatorStemexDetails.getUserOwner() != null && indicatorStemexDetails.getUserOwner().getUserId() != null)
                bUserOwnerId = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getUserOwner().getUserId() + "");

            // Appending an empty string gives each value's text form, so these four parts are
            // always present even when the underlying value is null.
            RequestBody bWeight = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getWeight() + "");
            RequestBody bCondition = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getCondition() + "");
            RequestBody bActualValue = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getActualValue() + "");
            RequestBody bTargetValue = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getTargetValue() + "");
            RequestBody bEstimatedEffort = null;
            // Effort is sent only when it is set and non-zero; for example, 0 and null both leave
            // the part null.
            if (indicatorStemexDetails.getEstimatedEffort() != null && indicatorStemexDetails.getEstimatedEffort() != 0) {
                bEstimatedEffort = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getEstimatedEffort() + "");
            }

            // The map key smuggles a filename into the multipart header. Retrofit places the key
            // inside name="…", so a display name a.pdf yields name="file"; filename="a.pdf".
            if (file != null) {

                // The body is backed by the file on disk, which is read when the request is
                // written.
                RequestBody imageBody = RequestBody.create(new File(file.getOriginalPath()), MediaType.parse(file.getMimeType()));
                attachmentsMap.put(("file" + "\"; filename=\"" + file.getDisplayName()) + "\"", imageBody);

            }


            // appType 1 selects the EngPro update path; every other value uses the plain update
            // path on the same base address.
            String url = "";
            if (appType != 1)
                url = String.format("%s%s", "https://web.appbackend.example/WebApi/", "api/IndicatorStemeXe/Update");
            else
                url = String.format("%s%s", "https://web.appbackend.example/WebApi/", "api/IndicatorStemeXe/EngPro/Update");
            // Share ids go in only for shared items, and entries with id -1 are skipped while
            // keeping the source index. For example, ids 5, -1 and 7 produce ShareWithIds[0]=5 and
            // ShareWithIds[2]=7.
            HashMap<String, String> shareList = new HashMap<>();
            if (indicatorStemexDetails.isShared()) {
                for (int i = 0; i < indicatorStemexDetails.getShareWithUsersModels().size(); i++) {
                    if (indicatorStemexDetails.getShareWithUsersModels().get(i).getId() != -1) {
                        shareList.put("ShareWithIds[" + i + "]", indicatorStemexDetails.getShareWithUsersModels().get(i).getId() + "");
                    }
                }
            }
            // Sends the full indicator update with the new file part, passing null or empty maps
            // for the fields this screen does not set, and hands the call and callback to
            // APIHelper.enqueueWithRetry.
            APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().updateStemexeIndicator(url, bId, preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*",
                            attachmentsMap, bDescription, bDueDate, indicatorStemexDetails.getIsImportant(), indicatorStemexDetails.getIsFollowed(),
                            bUnit, bNote, bParentBoardId, bTacticId, bUserOwnerId, new HashMap<>(),
                            bWeight, bCondition, bActualValue, bTargetValue, bEstimatedEffort, null, null, null,
                            null, null, null, false, null, null, shareList, indicatorStemexDetails.isShared(), indicatorStemexDetails.getMaxClaims(),
                            null, getSourceMap(), getTagMap(), indicatorStemexDetails.getType(), indicatorStemexDetails.getTimeOffCategory(), indicatorStemexDetails.getTargetValueType(), indicatorStemexDetails.getCollaborationBoardId(), indicatorStemexDetails.getDistributionType(), new HashMap<>()),
                    new Callback<BaseResponse>() {

                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // Progress is hidden only while attached, but the parent refresh below
                            // is attempted either way.
                            if (isAdded()) hideProgress();
                            if (response.isSuccessful()) {
                                // The parent is cast to AllAttachmentsFragment; a null parent or
                                // another type throws, and the exception is caught and logged
                                // instead of crashing.
                                try {
                                    ((AllAttachmentsFragment) getParentFragment()).initializeData(true);
                                } catch (Exception e) {
                                    Log.d(TAG, "onResponse: " + e.getMessage());
                                }

                            }
                        }


                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            if (isAdded()) hideProgress();
                        }
                    });

        }
    }

    /**
     * Posts the file to the general attachment endpoint with the item id, an item type of 16 for a
     * collaboration board or 9 otherwise, and the display name. The name and file part are sent
     * only when a file is pending.
     */
    private void createGeneralAttachment(boolean isCollaborationBoard) {
        RequestBody bItemId = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");
        RequestBody bItemTypeId = RequestBody.create(MediaType.parse("text/plain"), isCollaborationBoard ? "16" : "9");
        RequestBody bDisplayName = null;

        Map<String, RequestBody> attachmentsMap = new HashMap<>();
        if (file != null) {

            bDisplayName = RequestBody.create(MediaType.parse("text/plain"), file.getDisplayName());

            RequestBody imageBody = RequestBody.create(new File(file.getOriginalPath()), MediaType.parse(file.getMimeType()));
            // Uses the same key format as the update path, so the multipart header carries the
            // file name.
            attachmentsMap.put(("file" + "\"; filename=\"" + file.getDisplayName()) + "\"", imageBody);

        }
        RestClient.Companion.getDefaultClient(false).addAttachment(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                bItemId,
                bItemTypeId,
                bDisplayName,
                attachmentsMap).enqueue(new Callback<MainResponse<Void>>() {


            @Override
            public void onResponse(Call<MainResponse<Void>> call, Response<MainResponse<Void>> response) {
                // Unlike the update path, nothing here runs once the fragment is detached,
                // including the parent refresh.
                if (isAdded()) {
                    hideProgress();
                    if (response.isSuccessful()) {
                        try {
                            AllAttachmentsFragment fragment = ((AllAttachmentsFragment) getParentFragment());
                            // The null check skips the refresh when there is no parent; a cast
                            // failure is still caught and logged below.
                            if (fragment != null)
                                fragment.initializeData(true);
                        } catch (Exception e) {
                            Log.d(TAG, "onResponse: " + e.getMessage());
                        }

                    }
                }
            }


            @Override
            public void onFailure(Call<MainResponse<Void>> call, Throwable t) {

                if (isAdded()) hideProgress();
            }
        });

    }


    /**
     * Requests the camera permission alone, then launches a CameraImagePicker bound to this
     * fragment with onImagesChosen as its callback. A permanent denial opens the settings dialog,
     * and a rationale request simply continues without showing anything.
     */
    public void takePicture() {
        Dexter.withContext(requireContext()).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                cameraPicker = new CameraImagePicker(AddAttachmentFooterFragment.this);
                cameraPicker.setDebugglable(true);
                cameraPicker.setCacheLocation(300);
                cameraPicker.setImagePickerCallback(AddAttachmentFooterFragment.this);
                cameraPicker.shouldGenerateMetadata(true);
                cameraPicker.shouldGenerateThumbnails(false);
                // The returned path is kept, and saved in onSaveInstanceState, so that a recreated
                // fragment can rebuild the picker.
                pickerPath = cameraPicker.pickImage();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (response.isPermanentlyDenied()) {
                    showSettingsDialogToAllowPermissions(requireContext(), getString(R.string.image_pick_permission_denied_feedback));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1205) {
                // The voice note activity is expected to return a File under the "file" extra;
                // data must be non-null here.
                updateAttachment((File) data.getSerializableExtra("file"));
            } else if (requestCode == 4222) {
                // Camera result
                if (cameraPicker == null) {
                    cameraPicker = new CameraImagePicker(this);
                    cameraPicker.setImagePickerCallback(this);
                    cameraPicker.reinitialize(pickerPath);
                }
                cameraPicker.submit(data);
            } else if (requestCode == 7555) {
                // File picker result
                filePicker = getFilePicker();
                filePicker.submit(data);
            }

        }
    }

    /**
     * Flattens the source systems into indexed form fields such as Sources[0].SourceSystemId.
     * Nullable ids and labels become empty strings, while SourceSystemId and SourceObjectTypeId
     * are always converted with String.valueOf. A null list yields an empty map.
     */
    private HashMap<String, String> getSourceMap() {
        HashMap<String, String> sourceMap = new HashMap<>();
        if (indicatorStemexDetails.getSourceSystemList() != null) {
            for (int i = 0; i < indicatorStemexDetails.getSourceSystemList().size(); i++) {
                SourceSystem sourceSystem = indicatorStemexDetails.getSourceSystemList().get(i);
                sourceMap.put("Sources[" + i + "].SourceSystemId", String.valueOf(sourceSystem.getSourceSystemId()));
                sourceMap.put("Sources[" + i + "].SourceTenantId", sourceSystem.getSourceTenantId() != null ? String.valueOf(sourceSystem.getSourceTenantId()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeId", String.valueOf(sourceSystem.getSourceObjectTypeId()));
                sourceMap.put("Sources[" + i + "].SourceObjectId", sourceSystem.getSourceObjectId() != null ? String.valueOf(sourceSystem.getSourceObjectId()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectIdLevel2", sourceSystem.getSourceObjectIdLevel2() != null ? String.valueOf(sourceSystem.getSourceObjectIdLevel2()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectIdLevel3", sourceSystem.getSourceObjectIdLevel3() != null ? String.valueOf(sourceSystem.getSourceObjectIdLevel3()) : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeLabel", sourceSystem.getSourceObjectTypeLabel() != null ? sourceSystem.getSourceObjectTypeLabel() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectLabel", sourceSystem.getSourceObjectLabel() != null ? sourceSystem.getSourceObjectLabel() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeLabelLevel2", sourceSystem.getSourceObjectTypeLabelLevel2() != null ? sourceSystem.getSourceObjectTypeLabelLevel2() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectLabelLevel2", sourceSystem.getSourceObjectLabelLevel2() != null ? sourceSystem.getSourceObjectLabelLevel2() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectTypeLabelLevel3", sourceSystem.getSourceObjectTypeLabelLevel3() != null ? sourceSystem.getSourceObjectTypeLabelLevel3() : "");
                sourceMap.put("Sources[" + i + "].SourceObjectLabelLevel3", sourceSystem.getSourceObjectLabelLevel3() != null ? sourceSystem.getSourceObjectLabelLevel3() : "");

            }
        }

        return sourceMap;
    }

    /**
     * Flattens tags into Tags[i].Text, Color and TextColor fields, with values put in as they are,
     * nulls included. A null tag list yields an empty map.
     */
    private HashMap<String, String> getTagMap() {
        HashMap<String, String> tagMap = new HashMap<>();
        if (indicatorStemexDetails.getTags() != null) {
            for (int i = 0; i < indicatorStemexDetails.getTags().size(); i++) {
                Tag tagItem = indicatorStemexDetails.getTags().get(i);
                tagMap.put("Tags[" + i + "].Text", tagItem.getText());
                tagMap.put("Tags[" + i + "].Color", tagItem.getColor());
                tagMap.put("Tags[" + i + "].TextColor", tagItem.getTextColor());

            }
        }

        return tagMap;
    }
}

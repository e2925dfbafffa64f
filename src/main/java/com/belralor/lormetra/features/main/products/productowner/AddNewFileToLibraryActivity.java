/*
 * Lets the user attach one file, or one MP4 video when the intent's "is_add_new_video" flag is
 * set, to a topic's library and upload it. The upload button asks for storage or media permissions
 * through Dexter, then opens a FilePicker whose result comes back through onActivityResult into
 * onFilesChosen. That method checks size, MIME type and extension, and if the file passes it
 * stores it in chosenFile and shows it as an attachment card. The add button stays disabled until
 * chosenFile is set. On click, the file is read as Base64 and sent with the title and description
 * through ProductsManager, and the screen finishes with RESULT_OK on success.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.chatroom.ExoVideoPlayerActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.util.List;

public class AddNewFileToLibraryActivity extends BaseActivity implements FilePickerCallback {

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tilTitle)
    TextInputLayout tilTitle;
    @BindView(R.id.etTitle)
    TextInputEditText etTitle;
    @BindView(R.id.tilDesc)
    TextInputLayout tilDesc;
    @BindView(R.id.etDesc)
    TextInputEditText etDesc;
    @BindView(R.id.btnUploadFile)
    Button btnUploadFile;
    @BindView(R.id.llAttachedFileCont)
    LinearLayout llAttachedFileCont;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileTypeAndSize)
    TextView tvFileTypeAndSize;
    @BindView(R.id.btnAdd)
    Button btnAdd;

    /**
     * Replaced with a new instance on each getFilePicker call, including the call in
     * onActivityResult that submits the chooser result.
     */
    private FilePicker filePicker;
    /**
     * Holds the accepted file, or null until onFilesChosen accepts one; it is the only thing
     * performFormValidation checks, so btnAdd stays disabled while it is null.
     */
    private ChosenFile chosenFile;
    /**
     * Read once from the launching intent; it switches the screen titles, the picker MIME filter,
     * the .mp4 extension check and how the attached file is previewed.
     */
    private boolean isAddNewVideo;

    /**
     * Parcelable extra from the launching intent; only its topic id is used, as the upload target.
     */
    private TechnadoptTopicModel productObject;
    /**
     * Extension shown in the attachment card's type line and appended after a dot to the uploaded
     * title; it is set in showFileAttachmentView.
     */
    private String extensionWithOutDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);

        super.onCreate(savedInstanceState);

        // Both extras are read before initViews, which branches on isAddNewVideo.
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        isAddNewVideo = getIntent().getBooleanExtra("is_add_new_video", false);

        initViews();

        initObjects();
    }

    /**
     * Puts the screen in its empty state: labels are chosen by mode, the attachment card is
     * hidden, the upload button is shown and the add button is disabled.
     */
    private void initViews() {
        if(isAddNewVideo){
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_add_new_video_to_library_screen));
        }else{
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_owner_add_new_file_to_library_screen));
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        llAttachedFileCont.setVisibility(View.GONE);
        if(isAddNewVideo){
            btnUploadFile.setText(ca.getResourceString(R.string.btn_product_owner_upload_new_video));
        }else{
            btnUploadFile.setText(ca.getResourceString(R.string.btn_product_owner_upload_new_file));
        }
        btnUploadFile.setVisibility(View.VISIBLE);
        // Passing false skips validation, so btnAdd starts disabled at half opacity.
        toggleViewsEnable(false);
    }

    private void initObjects() {
        etDesc.setMovementMethod(new ScrollingMovementMethod());
    }

    @OnTextChanged({R.id.etTitle})
    void onTextChanged(CharSequence s) {
        tilTitle.setErrorEnabled(false);
    }

    /**
     * Always disables btnAdd first, then re-enables it at full opacity only when connected and a
     * file is chosen; for example, connected with no file leaves it disabled at alpha 0.5.
     */
    private void toggleViewsEnable(boolean isConnected){
        btnAdd.setEnabled(false);
        btnAdd.setAlpha(0.5f);
        if(isConnected) {
            boolean isValid = performFormValidation();
            if (isValid) {
                btnAdd.setEnabled(true);
                btnAdd.setAlpha(1f);
            }
        }
    }

    private boolean performFormValidation() {
        return chosenFile != null;
    }

    /**
     * Requests READ_EXTERNAL_STORAGE below API 33; from API 33 (TIRAMISU) it requests CAMERA,
     * READ_MEDIA_VIDEO and READ_MEDIA_IMAGES instead, the granular media permissions that apply
     * there.
     */
    private void pickFiles(){
        String[] mediaPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            mediaPermissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES};
        }
        Dexter.withContext(this)
                .withPermissions(mediaPermissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // On API 33 and above, the picker opens only if both image and video
                        // permissions are held and the report lists no denials; any other outcome
                        // shows the settings dialog with the denied permission names, even when
                        // none was permanently denied.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if(ca.hasImagePermission(AddNewFileToLibraryActivity.this) &&
                                    ca.hasVideoPermission(AddNewFileToLibraryActivity.this)
                                    && report.getDeniedPermissionResponses().size() == 0){
                                filePicker = getFilePicker();
                                if(isAddNewVideo){
                                    filePicker.setMimeType("video/mp4");
                                }else{
                                    filePicker.setMimeType("*/*");
                                }
                                filePicker.setMimeTypes(null);
                                filePicker.pickFile();
                            }else{
                                ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                            }
                        }else{
                            // Below API 33, the picker opens only when every permission is
                            // granted, and the settings dialog appears only on a permanent denial;
                            // a plain denial leaves the screen unchanged.
                            if (report.areAllPermissionsGranted()) {
                                filePicker = getFilePicker();
                                if(isAddNewVideo){
                                    filePicker.setMimeType("video/mp4");
                                }else{
                                    filePicker.setMimeType("*/*");
                                }
                                filePicker.setMimeTypes(null);
                                filePicker.pickFile();
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing a rationale, so the system prompt
                        // is shown again.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Assigns a new picker to the field as well as returning it, with this activity as the
     * callback that receives onFilesChosen and onError.
     */
    private FilePicker getFilePicker() {

        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    @Override
    public void onError(String s) {
        ToastUtils.showToast(this,s);
    }

    @Override
    public void onFilesChosen(List<ChosenFile> images) {
        ChosenFile file = images.get(0);
        if(CommonObjects.isFileExceedingLimit40MB(file.getSize())){
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert),
                    ca.getResourceString(R.string.dialog_message_file_exceeding_limit_40mb),
                    ca.getResourceString(R.string.dialog_btn_positive_ok),"");
        }else{
            // The MIME type comes from the query URI first and falls back to a guess from the
            // display name when empty. The result is written back into the file, so later code
            // reads it through getMimeType.
            String mimeType =  MimeUtils.getMimeType(Uri.parse(file.getQueryUri()));
            file.setMimeType(CommonObjects.testEmpty(mimeType) ? MimeUtils.guessMimeTypeFromFileName(file.getDisplayName()) : mimeType);
            if(CommonObjects.testEmpty(file.getMimeType())){
                ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert),
                        ca.getResourceString(R.string.dialog_message_file_not_supported),
                        ca.getResourceString(R.string.dialog_btn_positive_ok),"");
            }else if(isAddNewVideo && !file.getOriginalPath().toLowerCase().endsWith(".mp4")){
                ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert),
                        ca.getResourceString(R.string.dialog_message_file_not_supported_for_mp4_video),
                        ca.getResourceString(R.string.dialog_btn_positive_ok),"");
            }else{
                // Only a file that passes all checks replaces chosenFile.
                chosenFile = file;
                showFileAttachmentView();
            }
        }
    }

    private void showFileAttachmentView(){
        // Re-runs the enable logic now that chosenFile is set, then swaps the upload button for
        // the attachment card.
        toggleViewsEnable(isNetworkConnected);
        llAttachedFileCont.setVisibility(View.VISIBLE);
        btnUploadFile.setVisibility(View.GONE);

        // The unknown-document icon stays the default when no case below matches.
        Drawable leftDrawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_unknown_gray);

        // Exact MIME strings select the spreadsheet, PDF, presentation or word icon; in the
        // default branch, any other type containing image/, such as image/png, gets the image
        // icon.
        switch (chosenFile.getMimeType()){
            case "application/msexcel":
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                leftDrawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_xls_gray);
                break;
            case "application/pdf":
                leftDrawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_pdf_gray);
                break;
            case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
            case "application/vnd.ms-powerpoint":
                leftDrawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_pptx_gray);
                break;
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
            case "application/msword":
                leftDrawable = ca.getResourceDrawable(R.drawable.ic_icons_documents_docx_gray);
                break;
            default:
                if(chosenFile.getMimeType().contains("image/")){
                    leftDrawable = ca.getResourceDrawable(R.drawable.ic_documents_img);
                }
                break;
        }

        tvFileName.setText(chosenFile.getDisplayNameWithOutExtension());
        // The extension without its dot is taken from the MIME type or the display name, so a PDF
        // gives a type line of "pdf, " followed by the readable size.
        extensionWithOutDot = FileUtils.getFileExtensionByMimeTypeOrFileName(chosenFile.getMimeType(),chosenFile.getDisplayName(),false);
        tvFileTypeAndSize.setText(String.format("%s, %s",extensionWithOutDot,chosenFile.getHumanReadableSize(false)));
        tvFileTypeAndSize.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);

        // Prefills the title with the shown name without its extension; the extension is appended
        // again at upload.
        etTitle.setText(tvFileName.getText().toString());
    }

    @Override
    public int layoutId() {
        return R.layout.activity_add_new_file_to_library;
    }

    /**
     * One handler serves four views, each bound to it by id.
     */
    @OnClick({R.id.btnAdd, R.id.btnUploadFile, R.id.tvChange, R.id.llAttachedFileView})
    protected void onClickListener(android.view.View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                callAddNewFileToLibraryApi();
                break;
            case R.id.btnUploadFile:
                pickFiles();
                break;
            case R.id.tvChange:
                // Shows a one-button sheet; choosing its action clicks the upload button again,
                // reusing the permission and picker flow to replace the attached file.
                @SuppressLint("InflateParams") View optionsBottomSheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_single_action, null);
                Button btnSingleAction = optionsBottomSheetView.findViewById(R.id.btnSingleAction);
                btnSingleAction.setText(ca.getResourceString(R.string.bottom_sheet_btn_product_owner_change));
                ProductsManager.getInstance().showOptionsBottomSheet(optionsBottomSheetView,this,option -> {
                    if (option == ProductsManager.BottomSheetButtonType.SINGLE_ACTION) {
                        btnUploadFile.performClick();
                    }
                });
                break;
            case R.id.llAttachedFileView:
                // Previews the chosen file from its local path: videos open in
                // ExoVideoPlayerActivity, and other files open through CommonObjects.openFile.
                if(isAddNewVideo){
                    Intent intent = new Intent(getApplicationContext(), ExoVideoPlayerActivity.class);
                    intent.putExtra(IdenediEnums.KEY_VIDEO_URL, chosenFile.getOriginalPath());
                    startActivity(intent);
                }else{
                    CommonObjects.openFile(getApplicationContext(),new File(chosenFile.getOriginalPath()));
                }
                break;
        }
    }

    private void callAddNewFileToLibraryApi() {
        // Reads the whole file into a Base64 string before any request; an empty result shows a
        // generic toast error and sends nothing.
        String base64 = FileUtils.getBase64FromPath(chosenFile.getOriginalPath());
        if(CommonObjects.testEmpty(base64)){
            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST,ca.getResourceString(R.string.error_message_something_went_wrong)));
            return;
        }
        String fileTitle = CommonObjects.getEditTextValue(etTitle);
        // The title falls back to the displayed file name when empty, then gets the extension; for
        // example, title "Report" with extension pdf is sent as "Report.pdf".
        if(CommonObjects.testEmpty(fileTitle)){
            fileTitle = tvFileName.getText().toString();
        }
        fileTitle = fileTitle + "." + extensionWithOutDot;

        // Progress stays visible until the callback runs. On success, RESULT_OK is set before
        // finish so the calling screen receives it; otherwise the error is shown and the screen
        // stays open.
        showProgress();
        ProductsManager.getInstance().uploadFileToLibrary(productObject.getTopicId(),
                chosenFile.getMimeType(),
                base64,
                fileTitle,
                CommonObjects.getEditTextValue(etDesc),
                (responseCode, responseError, responseData) -> {
                    hideProgress();
                    if(responseError == null){
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else {
                        showError(responseError);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 7555 is the request code the file picker starts its chooser with
        if (resultCode == RESULT_OK && requestCode == 7555) {
            // Hands the chooser result to a freshly built picker, which reports back through
            // onFilesChosen or onError.
            getFilePicker().submit(data);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

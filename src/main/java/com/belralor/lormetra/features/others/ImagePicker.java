/*
 * Lets the user replace an image by taking a photo, picking one from the gallery, removing it or
 * falling back to a default or group image, then crops the photo and reports the outcome through
 * Listener. Both dialog methods build a MaterialDialog but show it only from checkPermission's
 * callback once camera and image-read permissions are granted. Camera and gallery are launched
 * through the fragment when one was given, otherwise through the activity. The host must forward
 * its activity results to handleActivityResult, which sends the captured or picked image to the
 * uCrop screen and passes the cropped file to the listener. The temp image file, mDestinationUri
 * and the two crop flags are shared across these steps.
 */
package com.belralor.lormetra.features.others;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

public class ImagePicker {

    /**
     * The three request codes are distinct so that handleActivityResult can tell camera, gallery
     * and crop results apart and return false for any other code the host receives.
     */
    private static final int PHOTO_REQUEST_CODE = 1405;
    private static final int CROP_IMAGE_REQUEST_CODE = 8495;
    private static final int PICK_IMAGE_REQUEST_CODE = 8405;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage.jpeg";
    private final CommonActions commonActions;
    private final AppCompatActivity activity;
    private final Listener listener;
    private final Fragment fragment;
    /**
     * Fixed once per instance, so every crop run by this picker writes to the same cache file and
     * a later crop overwrites the earlier one.
     */
    private final Uri mDestinationUri;
    private final String dialogTitle;
    /**
     * Both flags are read only when startCropActivity builds the crop request, which happens after
     * the camera or gallery returns, so they must be set before that result arrives.
     */
    private boolean isFreelyCropping;
    private boolean isGroupImageChanging;

    public void setIsGroupImageChanging(boolean isGroupImageChanging) {
        this.isGroupImageChanging = isGroupImageChanging;
    }

    public void setFreelyCropping(boolean freelyCropping) {
        this.isFreelyCropping = freelyCropping;
    }

    /**
     * fragment may be null, in which case the activity launches every screen and receives the
     * results. The crop file name is "cropImage" followed by the current time in milliseconds, so
     * two pickers created at different moments do not share an output file.
     */
    public ImagePicker(AppCompatActivity activity, Fragment fragment, String dialogTitle, Listener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
        this.commonActions = new CommonActions(activity);
        this.dialogTitle = dialogTitle;
        this.isGroupImageChanging = false;
        String sampleCropImageName = "cropImage" + System.currentTimeMillis() + ".jpeg";
        mDestinationUri = Uri.fromFile(new File(activity.getCacheDir(), sampleCropImageName));
    }

    /**
     * defaultImage must not be null, because equalsIgnoreCase is called on it. The item list
     * depends on defaultImage and the group's profile image URL, and the callback relies on these
     * positions. With "groupimage", the items are take picture, gallery and use default. With an
     * empty defaultImage and a group URL present, there are four items: take picture, gallery,
     * group image and use default. Any value that matches no branch keeps the initial three items,
     * which end with group image.
     */
    public void showImagePickerDialogForSocialMediaSettings(String defaultImage) {
        String[] list = {
                commonActions.getResourceString(R.string.dialog_image_take_picture),
                commonActions.getResourceString(R.string.dialog_image_select_from_gallery),
                commonActions.getResourceString(R.string.label_group_image)
        };

        String groupImageUrl = GroupsManager.getInstance().getLormetraGroupObject().getProfile().ProfileImageUrl;
        // With no group image and the "default" choice already in use, only the camera and gallery
        // items are offered, so index 2 cannot be selected.
        if (CommonObjects.testEmpty(groupImageUrl) && defaultImage.equalsIgnoreCase("default")) {
            list = new String[]{
                    commonActions.getResourceString(R.string.dialog_image_take_picture),
                    commonActions.getResourceString(R.string.dialog_image_select_from_gallery)
            };
        } else if (defaultImage.equalsIgnoreCase("groupimage")) {
            list = new String[]{
                    commonActions.getResourceString(R.string.dialog_image_take_picture),
                    commonActions.getResourceString(R.string.dialog_image_select_from_gallery),
                    commonActions.getResourceString(R.string.label_use_default)
            };
        } else if (CommonObjects.testEmpty(defaultImage) && !CommonObjects.testEmpty(groupImageUrl)) {
            list = new String[]{
                    commonActions.getResourceString(R.string.dialog_image_take_picture),
                    commonActions.getResourceString(R.string.dialog_image_select_from_gallery),
                    commonActions.getResourceString(R.string.label_group_image),
                    commonActions.getResourceString(R.string.label_use_default)
            };
        } else if (CommonObjects.testEmpty(defaultImage) && CommonObjects.testEmpty(groupImageUrl)) {
            list = new String[]{
                    commonActions.getResourceString(R.string.dialog_image_take_picture),
                    commonActions.getResourceString(R.string.dialog_image_select_from_gallery),
                    commonActions.getResourceString(R.string.label_use_default)
            };
        }

        MaterialDialog imagePickerDialog = new MaterialDialog.Builder(activity)
                .titleColor(commonActions.getResourceColor(R.color.black))
                .title(dialogTitle)
                .items(list)
                .autoDismiss(true)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // The temp file is deleted before either launch, so no earlier capture is
                        // left at the path the camera writes to.
                        if (CommonObjects.getTempImageFile(activity).exists())
                            CommonObjects.getTempImageFile(activity).delete();

                        File tempImage = CommonObjects.getTempImageFile(activity);
                        switch (i) {
                            case 0:
                                if (fragment != null)
                                    fragment.startActivityForResult(IntentUtils.photoCapture(tempImage), PHOTO_REQUEST_CODE);
                                else
                                    activity.startActivityForResult(IntentUtils.photoCapture(tempImage), PHOTO_REQUEST_CODE);

                                materialDialog.dismiss();
                                break;
                            case 1:
                                if (fragment != null)
                                    fragment.startActivityForResult(IntentUtils.pickImage(tempImage), PICK_IMAGE_REQUEST_CODE);
                                else
                                    activity.startActivityForResult(IntentUtils.pickImage(tempImage), PICK_IMAGE_REQUEST_CODE);

                                materialDialog.dismiss();
                                break;
                            case 2:
                                // This condition matches the list-building branches in which index
                                // 2 is "use default" rather than "group image". Choosing it
                                // reports a null file with isRemoved false and an empty tag.
                                if (defaultImage.equalsIgnoreCase("groupimage") || (CommonObjects.testEmpty(defaultImage) && CommonObjects.testEmpty(groupImageUrl))) {
                                    listener.onHandle(null, false, "");
                                } else {
                                    String url = GroupsManager.getInstance().getLormetraGroupObject().getProfile().ProfileImageUrl;
                                    // The group image is downloaded off the main thread. The
                                    // listener hears back only from MyTask.onPostExecute, and only
                                    // if the download succeeded.
                                    new MyTask().execute(new String[]{url});
                                }
                                break;
                            case 3:
                                listener.onHandle(null, false, "");
                                break;
                        }
                    }
                })
                .build();
        imagePickerDialog.setOnCancelListener(dialog -> {
        });
        // The dialog is not shown here. checkPermission shows it only after the permission check
        // passes.
        checkPermission(imagePickerDialog);
    }

    /**
     * On API 33 and above, READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE, so the
     * request always holds two permissions.
     */
    private void checkPermission(MaterialDialog imagePickerDialog) {
        String[] list = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            list = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        Dexter.withContext(activity)
                .withPermissions(list)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // On API 33 and above, the dialog needs both
                        // commonActions.hasImagePermission and an empty denied list. Otherwise a
                        // settings dialog lists the names of the denied permissions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (commonActions.hasImagePermission(activity) && report.getDeniedPermissionResponses().size() == 0) {
                                imagePickerDialog.show();
                            } else
                                commonActions.showSettingsDialogToShowPermissionsList(commonActions.getPermissionNames(report.getDeniedPermissionResponses()));
                        } else {
                            // A permanently denied permission can no longer be requested in-app,
                            // so the user is sent to the settings popup.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showPermissionPopUp();
                                return;
                            }

                            // With 2 granted, the dialog opens and with 1 granted, the settings
                            // popup opens. With none granted and none permanently denied, neither
                            // branch runs and nothing is shown.
                            if (report.getGrantedPermissionResponses().size() == 2) {
                                //All Granted
                                imagePickerDialog.show();
                            } else if (report.getGrantedPermissionResponses().size() == 1) {
                                //some Denied
                                showPermissionPopUp();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Continues straight to the system prompt without showing a custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * On OK, opens the system details page for this app's package, where permissions can be
     * changed.
     */
    private void showPermissionPopUp() {
        new MaterialDialog.Builder(activity)
                .title(commonActions.getResourceString(R.string.title_need_these_permissions))
                .content(commonActions.getResourceString(R.string.image_pick_permission_denied_feedback))
                .autoDismiss(true)
                .positiveText(commonActions.getResourceString(R.string.dialog_btn_positive_ok))
                .onPositive((materialDialog, which) -> {
                    // Opens the app's settings page so the permissions can be granted
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }).show();
    }

    /**
     * When isFileRemovable is false, only two items exist, so the remove callback at index 2 can
     * only fire for removable files. Removal reports a null file with isRemoved true.
     */
    public void showImagePickerDialog(boolean isFileRemovable) {
        String[] choices_fileRemovable = {
                commonActions.getResourceString(R.string.dialog_image_take_picture),
                commonActions.getResourceString(R.string.dialog_image_select_from_gallery),
                commonActions.getResourceString(R.string.dialog_image_remove)
        };

        String[] choices_fileNotRemovable = {
                commonActions.getResourceString(R.string.dialog_image_take_picture),
                commonActions.getResourceString(R.string.dialog_image_select_from_gallery)
        };

        String[] selectedChoices = isFileRemovable ? choices_fileRemovable : choices_fileNotRemovable;

        MaterialDialog imagePickerDialog = new MaterialDialog.Builder(activity)
                .titleColor(commonActions.getResourceColor(R.color.black))
                .title(dialogTitle)
                .items(selectedChoices)
                .autoDismiss(true)
                .itemsCallback((materialDialog, view, i, charSequence) -> {
                    if (CommonObjects.getTempImageFile(activity).exists())
                        CommonObjects.getTempImageFile(activity).delete();

                    File tempImage = CommonObjects.getTempImageFile(activity);
                    switch (i) {
                        case 0:
                            if (fragment != null)
                                fragment.startActivityForResult(IntentUtils.photoCapture(tempImage), ImagePicker.PHOTO_REQUEST_CODE);
                            else
                                activity.startActivityForResult(IntentUtils.photoCapture(tempImage), PHOTO_REQUEST_CODE);

                            materialDialog.dismiss();
                            break;
                        case 1:
                            if (fragment != null)
                                fragment.startActivityForResult(IntentUtils.pickImage(tempImage), PICK_IMAGE_REQUEST_CODE);
                            else
                                activity.startActivityForResult(IntentUtils.pickImage(tempImage), PICK_IMAGE_REQUEST_CODE);
                            materialDialog.dismiss();
                            break;

                        case 2:
                            listener.onHandle(null, true, "");
                            break;
                    }
                })
                .build();

        imagePickerDialog.setOnCancelListener(dialog -> {
        });

        checkPermission(imagePickerDialog);
    }

    /**
     * Returns true when the request code belongs to this picker. A cancelled result returns false
     * even for the picker's own codes, and request code 0 additionally shows a toast.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return false;
        }
        if (requestCode == 0) {
            ToastUtils.showToast(activity, "Canceled.");
            return false;
        }
        boolean isHandled = true;
        switch (requestCode) {
            case PHOTO_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK)
                    startCropActivity(Uri.fromFile(CommonObjects.getTempImageFile(activity)));
                break;
            case PICK_IMAGE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK)
                    startCropActivity(data.getData());
                break;
            case CROP_IMAGE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    File croppedImage = new File(UCrop.getOutput(data).getPath());
                    // The size is converted to whole kilobytes by integer division. For example,
                    // 307,200 bytes gives 300 and is accepted, while 308,224 bytes gives 301 and
                    // shows the size alert without calling the listener.
                    long length = croppedImage.length() / 1024;
                    if (length > 300) {
                        commonActions.showAlertMessage(
                                commonActions.getResourceString(R.string.error),
                                commonActions.getResourceString(R.string.max_file_size),
                                activity);
                    } else {
                        listener.onHandle(croppedImage, false, "");
                    }
                }
                break;
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    /**
     * The source image is cropped into mDestinationUri. The fragment variant routes the crop
     * result to the fragment's onActivityResult, and the other variant routes it to the
     * activity's.
     */
    private void startCropActivity(Uri sourceUri) {
        AppLogger.INSTANCE.d("startCropActivity", "CALLED");
        UCrop uCrop = UCrop.of(sourceUri, mDestinationUri);
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        if (fragment != null)
            uCrop.start(activity.getApplicationContext(), fragment, CROP_IMAGE_REQUEST_CODE);
        else
            uCrop.start(activity, CROP_IMAGE_REQUEST_CODE);
    }

    /**
     * A group image gets a 1 : 0.6 frame, e.g. 500 wide by 300 high, with no size cap. Any other
     * image is square and limited to 512 by 512 pixels.
     */
    private UCrop basisConfig(@NonNull UCrop uCrop) {
        if (isGroupImageChanging)
            uCrop.withAspectRatio(1, 0.6f);
        else {
            uCrop.withAspectRatio(1, 1);
            uCrop.withMaxResultSize(512, 512);
        }
        return uCrop;
    }

    /**
     * The output is JPEG at quality 90 with themed toolbar colours. Free cropping hides the bottom
     * controls and lets the crop frame be resized freely instead of keeping the ratio set by
     * basisConfig.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setToolbarColor(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
        options.setStatusBarColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(commonActions.getResourceColor(R.color.white));
        options.setToolbarTitle(commonActions.getResourceString(R.string.label_crop_photo));
        if (isFreelyCropping) {
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(true);
        }
        return uCrop.withOptions(options);
    }

    /**
     * Downloads the group image through Glide at 500 by 500, blocking on the future inside the
     * background thread. It returns the cached file's path, or null on any exception, in which
     * case onPostExecute does nothing. On success, the listener gets the file tagged "groupimage".
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String url = strings[0];
            FutureTarget<File> futureTarget = Glide
                    .with(activity.getApplicationContext())
                    .load(url)
                    .downloadOnly(500, 500);
            try {
                File cacheFile = futureTarget.get();
                return cacheFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String absolutePath) {
            super.onPostExecute(absolutePath);
            if (absolutePath != null) {
                File file = new File(absolutePath);
                listener.onHandle(file, false, "groupimage");
            }
        }
    }

    /**
     * pickedImage is null for remove and default choices, and isRemoved is true only for the
     * remove item. isDefault is "groupimage" only for the downloaded group image, and "" in every
     * other call.
     */
    public interface Listener {
        void onHandle(File pickedImage, boolean isRemoved, String isDefault);
    }
}

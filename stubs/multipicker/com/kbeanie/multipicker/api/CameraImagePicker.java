package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;

import com.kbeanie.multipicker.api.exceptions.PickerException;
import com.kbeanie.multipicker.core.ImagePickerImpl;

/**
 * Stands in for com.kbeanie.multipicker.api.CameraImagePicker of Multipicker 1.1.31 (served as an AAR, whose other
 * classes stay in use): the same camera picker, plus the AndroidX Fragment constructors that the support-library
 * ones become in an AndroidX build. Such a picker starts the camera from that fragment, so the result comes back
 * to its onActivityResult.
 */
public final class CameraImagePicker extends ImagePickerImpl {
    private androidx.fragment.app.Fragment androidxFragment;

    public CameraImagePicker(Activity activity) {
        super(activity, Picker.PICK_IMAGE_CAMERA);
    }

    public CameraImagePicker(android.support.v4.app.Fragment fragment) {
        super(fragment, Picker.PICK_IMAGE_CAMERA);
    }

    public CameraImagePicker(android.app.Fragment appFragment) {
        super(appFragment, Picker.PICK_IMAGE_CAMERA);
    }

    public CameraImagePicker(androidx.fragment.app.Fragment fragment) {
        super(fragment.requireActivity(), Picker.PICK_IMAGE_CAMERA);
        androidxFragment = fragment;
    }

    public CameraImagePicker(Activity activity, String path) {
        super(activity, Picker.PICK_IMAGE_CAMERA);
        reinitialize(path);
    }

    public CameraImagePicker(android.support.v4.app.Fragment fragment, String path) {
        super(fragment, Picker.PICK_IMAGE_CAMERA);
        reinitialize(path);
    }

    public CameraImagePicker(android.app.Fragment appFragment, String path) {
        super(appFragment, Picker.PICK_IMAGE_CAMERA);
        reinitialize(path);
    }

    public String pickImage() {
        String path = null;
        try {
            path = pick();
        } catch (PickerException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
        return path;
    }

    @Override
    protected void pickInternal(Intent intent, int type) {
        if (androidxFragment != null) {
            androidxFragment.startActivityForResult(intent, type);
        } else {
            super.pickInternal(intent, type);
        }
    }
}

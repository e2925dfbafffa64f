package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.exceptions.PickerException;
import com.kbeanie.multipicker.core.PickerManager;
import com.kbeanie.multipicker.core.threads.FileProcessorThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for com.kbeanie.multipicker.api.FilePicker of Multipicker 1.1.31 (served as an AAR, whose other classes
 * stay in use): the same picker, plus setMimeTypes, which the app calls to offer several MIME types at once
 * (the intent then carries them as Intent.EXTRA_MIME_TYPES), and the AndroidX Fragment constructor that the
 * support-library one becomes in an AndroidX build: that picker starts from the fragment, whose onActivityResult
 * gets the result.
 */
public final class FilePicker extends PickerManager {
    private FilePickerCallback callback;
    private String mimeType = "*/*";
    private String[] mimeTypes;
    private androidx.fragment.app.Fragment androidxFragment;

    public FilePicker(Activity activity) {
        super(activity, Picker.PICK_FILE);
    }

    public FilePicker(android.support.v4.app.Fragment fragment) {
        super(fragment, Picker.PICK_FILE);
    }

    public FilePicker(android.app.Fragment appFragment) {
        super(appFragment, Picker.PICK_FILE);
    }

    public FilePicker(androidx.fragment.app.Fragment fragment) {
        // requireActivity throws IllegalStateException if the fragment is not attached yet, so
        // this picker can only be made once the fragment has an activity.
        super(fragment.requireActivity(), Picker.PICK_FILE);
        androidxFragment = fragment;
    }

    public void allowMultiple() {
        this.allowMultiple = true;
    }

    public void setFilePickerCallback(FilePickerCallback callback) {
        this.callback = callback;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMimeTypes(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public void pickFile() {
        try {
            pick();
        } catch (PickerException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    @Override
    protected String pick() throws PickerException {
        if (callback == null) {
            throw new PickerException("FilePickerCallback is null!!! Please set one");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (mimeTypes != null && mimeTypes.length > 0) {
            intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            intent.setType(mimeType);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        pickInternal(intent, pickerType);
        return null;
    }

    @Override
    protected void pickInternal(Intent intent, int type) {
        if (androidxFragment != null) {
            androidxFragment.startActivityForResult(intent, type);
        } else {
            super.pickInternal(intent, type);
        }
    }

    @Override
    public void submit(Intent data) {
        List<String> uris = new ArrayList<>();
        if (data != null) {
            if (data.getDataString() != null) {
                uris.add(data.getDataString());
            } else if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri().toString());
                }
            }
            if (data.hasExtra("uris")) {
                ArrayList<Uri> extraUris = data.getParcelableArrayListExtra("uris");
                for (Uri uri : extraUris) {
                    uris.add(uri.toString());
                }
            }
        }
        List<ChosenFile> files = new ArrayList<>();
        for (String uri : uris) {
            ChosenFile file = new ChosenFile();
            file.setQueryUri(uri);
            file.setDirectoryType(Environment.DIRECTORY_DOCUMENTS);
            file.setType("file");
            files.add(file);
        }
        FileProcessorThread thread = new FileProcessorThread(getContext(), files, cacheLocation);
        thread.setFilePickerCallback(callback);
        thread.setRequestId(requestId);
        thread.start();
    }
}

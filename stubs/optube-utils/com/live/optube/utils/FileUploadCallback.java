/*
 * Stand-in for com.live.optube.utils.FileUploadCallback (a module of the app's makers that is not in
 * this tree), written from its callers: what a ProgressRequestBody tells about the upload of its file.
 */
package com.live.optube.utils;

public interface FileUploadCallback {

    /** Percent of the file sent so far, 0..100; called on the main thread. */
    void onProgressUpdate(int percentage);

    /** Reading the file or sending it failed; called on the main thread. */
    void onError(String message);

    /** The whole file has been sent; called on the main thread. */
    void onSuccess(String message);
}

/*
 * Stand-in for com.live.optube.utils.ProgressRequestBody (a module of the app's makers that is not in
 * this tree), written from its callers: an okhttp request body that sends a file and reports how
 * much of it has gone.
 */
package com.live.optube.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final String contentType;
    private final FileUploadCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** contentType is a full media type ("video/mp4") or only its kind ("video"). */
    public ProgressRequestBody(File file, String contentType, FileUploadCallback callback) {
        this.file = file;
        this.contentType = contentType.contains("/") ? contentType : contentType + "/*";
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long sent = 0;
        int lastPercentage = -1;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                sent += read;
                int percentage = total > 0 ? (int) (sent * 100 / total) : 100;
                if (percentage != lastPercentage) {
                    lastPercentage = percentage;
                    mainHandler.post(() -> callback.onProgressUpdate(percentage));
                }
            }
        } catch (IOException e) {
            mainHandler.post(() -> callback.onError(e.getMessage()));
            throw e;
        }
        mainHandler.post(() -> callback.onSuccess(file.getName()));
    }
}

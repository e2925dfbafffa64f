/*
 * Builds Retrofit clients for the file server and offers small helpers for toasts, error logging,
 * file creation, name cleaning and mime lookup through one shared instance.
 * AttachmentConstants.isLog gates both the HTTP logging interceptor and errorLogWrite, so one flag
 * switches all of this class's logging.
 */
package com.lormetra.attachmentcommon;

import android.app.Activity;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers of the file server screen: its Retrofit client, messages, files and mime types.
 */
public class AttachmentShared {

    private static AttachmentShared instance;

    public static AttachmentShared getInstance() {
        if (instance == null) {
            instance = new AttachmentShared();
        }
        return instance;
    }

    /**
     * A client for the file server at pURl; the token, when given, goes in the Authorization header.
     */
    public Retrofit GetHttpRetrofit(final Activity activity, String pURl, final String token) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Added before the token interceptor, so it logs each request before the Authorization
        // header is added; BASIC writes only the request and response lines.
        if (!AttachmentConstants.isLog) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            httpClient.addInterceptor(interceptor);
        }
        // Connecting, reading and writing may each take up to two minutes before the call fails
        // with a timeout.
        httpClient.connectTimeout(2, TimeUnit.MINUTES);
        httpClient.readTimeout(2, TimeUnit.MINUTES);
        httpClient.writeTimeout(2, TimeUnit.MINUTES);
        httpClient.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // A null or empty token sends the request without Authorization; header() replaces any
            // Authorization the request already had.
            if (token != null && token.length() > 0) {
                requestBuilder.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(requestBuilder.build());
        });

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        // Retrofit throws IllegalArgumentException unless pURl ends with "/"; no slash is appended
        // here.
        return new Retrofit.Builder()
                .baseUrl(pURl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build();
    }

    public void messageBox(String message, Activity context) {
        try {
            // A null activity throws here, and the exception is caught and logged below.
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            errorLogWrite("TAG", String.valueOf(e.getMessage()));
        }
    }

    public void errorLogWrite(String TAG, String message) {
        if (!AttachmentConstants.isLog) {
            Log.e(TAG, message);
        }
    }

    /**
     * Everything except ASCII letters and dots is replaced.
     */
    public String ReplaceSpeicalChars(String pData, String pReplace) {
        // Digits are replaced too: " my file-1.pdf " with "_" gives "my_file__.pdf".
        return pData.trim().replaceAll("[^a-zA-Z.]", pReplace);
    }

    /**
     * Creates the file at path; false when it already exists.
     */
    public boolean createFile(String path, Activity context) {
        File file = new File(path);
        try {
            // An existing file returns false, just as a failed creation does.
            if (file.exists()) {
                return false;
            }
            File parent = file.getParentFile();
            // If mkdirs fails, createNewFile throws IOException, which is logged and returns
            // false.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file.createNewFile();
        } catch (Exception e) {
            errorLogWrite("FILE", String.valueOf(e.getMessage()));
            return false;
        }
    }

    /**
     * The mime type of the file's extension, null when there is none or it is unknown.
     */
    public String getMimeType(String filePath) {
        if (filePath == null || filePath.lastIndexOf(".") == -1) {
            return null;
        }
        // The last dot in the whole path counts, so "/a.b/file" yields "b/file", which maps to
        // null.
        String ext = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }
}

/*
 * Holds static helpers with no shared state: number and date texts, checks on strings, URLs,
 * e-mails and file sizes, opening a file in another app, and listing the device's images.
 * testEmpty runs first in the URL and e-mail checks, so blank or "null" text fails before any
 * pattern is tried. Methods given a null context, file, date or text return an empty or false
 * result, or do nothing.
 */
package com.lormetra.indicators.utils.java;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Patterns;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers the screens share: two-digit numbers, empty checks, date texts, files and input checks.
 */
public class CommonObjects {

    /**
     * 40 × 1024 × 1024 = 41,943,040 bytes; the L suffix makes the product a long.
     */
    private static final long FILE_LIMIT_40_MB = 40L * 1024 * 1024;

    public static String AddZero(int value) {
        // Values under 10 get a leading zero: 7 gives "07", 10 gives "10".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static boolean testEmpty(String value) {
        // The "null" test runs on the untrimmed text, so "NULL" counts as empty but " null " does
        // not.
        return value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null");
    }

    public static String getEditTextValue(EditText editText) {
        // Returns "" for a missing field or missing text, otherwise the trimmed text.
        return editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Calendar.DAY_OF_MONTH (5) gives the day ("12 Mar 2024"), Calendar.DAY_OF_WEEK_IN_MONTH (11) the weekday and
     * day ("Tue, 12 Mar"), Calendar.SECOND (13) the time ("09:30 AM"); any other field the date and time.
     */
    public static String formatDate(int field, Date date) {
        if (date == null) return "";
        String pattern;
        switch (field) {
            case Calendar.DAY_OF_MONTH:
                pattern = "dd MMM yyyy";
                break;
            case Calendar.DAY_OF_WEEK_IN_MONTH:
                pattern = "EEE, dd MMM";
                break;
            case Calendar.SECOND:
                pattern = "hh:mm a";
                break;
            default:
                pattern = "dd MMM yyyy hh:mm a";
        }
        // A new formatter is made on each call. Locale.ENGLISH keeps month and weekday names and
        // AM/PM in English whatever the device language, and the time zone is the device default.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static boolean isFileExceedingLimit40MB(long sizeInBytes) {
        // The test is strictly greater, so a file of exactly 41,943,040 bytes is within the limit.
        return sizeInBytes > FILE_LIMIT_40_MB;
    }

    public static boolean isValidUrl(String url) {
        return !testEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isEmailValid(String email) {
        return !testEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static void openFile(Context context, File file) {
        if (context == null || file == null) return;
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // Lowercases the extension so "PDF" is looked up as "pdf".
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase(Locale.ENGLISH));
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
        // The read grant lets the chosen app read the content Uri, and NEW_TASK lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles the view intent.
            Toast.makeText(context, "No app can open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The paths of the device's images, newest first.
     */
    public static ArrayList<String> getRecentImagesFromDevice(Context context) {
        ArrayList<String> images = new ArrayList<>();
        if (context == null) return images;
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) images.add(cursor.getString(column));
            }
        } catch (SecurityException e) {
            return images;
        }
        return images;
    }
}

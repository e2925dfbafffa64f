package com.belralor.lormetra.core.helper.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;

import java.io.File;

/**
 * Intents the app starts: links, sharing, calls, messages, the camera and the gallery.
 */
public class IntentUtils {

    public static Intent openLink(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(withScheme(url)));
    }

    /** A link for the browser, in a task of its own. */
    public static Intent openLinkDirectlyToChrome(String url) {
        Intent intent = openLink(url);
        // Restricts matching to activities that declare the BROWSABLE category; the new task flag
        // lets a non-Activity context start it.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent shareText(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapped in a chooser titled with the subject, so the user picks the app each time.
        return Intent.createChooser(intent, subject);
    }

    public static Intent callPhone(String phone) {
        // ACTION_DIAL only fills in the dialler; a null phone gives an empty number.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone == null ? "" : phone.trim(), null));
    }

    public static Intent sendSms(Context context, String phone, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phone == null ? "" : phone.trim(), null));
        // The "sms_body" extra carries the prefilled message text.
        intent.putExtra("sms_body", message);
        return intent;
    }

    /** The action a contact record opens: a call, a message, an e-mail, a web page or a map; null for other types. */
    public static Uri getActionUri(UserRecord record) {
        if (record == null || CommonObjects.testEmpty(record.Value) || CommonObjects.testEmpty(record.Type)) {
            return null;
        }
        String value = record.Value.trim();
        if (record.Type.equals(IdenediEnums.CONTACT_TYPE_PHONE)) {
            return Uri.fromParts("tel", value, null);
        } else if (record.Type.equals(IdenediEnums.CONTACT_TYPE_SMS)) {
            return Uri.fromParts("smsto", value, null);
        } else if (record.Type.equals(IdenediEnums.CONTACT_TYPE_EMAIL)) {
            return Uri.fromParts("mailto", value, null);
        } else if (record.Type.equals(IdenediEnums.CONTACT_TYPE_WEB_SITE) || record.Type.equals(IdenediEnums.CONTACT_TYPE_SOCIAL)) {
            return Uri.parse(withScheme(value));
        } else if (record.Type.equals(IdenediEnums.CONTACT_TYPE_POSTAL_ADDRESS)) {
            // A postal address becomes a geo search query; the 0,0 coordinates leave the place to
            // the query text.
            return Uri.parse("geo:0,0?q=" + Uri.encode(record.getFormattedLocationValue()));
        }
        return null;
    }

    /** The gallery's image picker; the picked image comes back as the result's data. */
    public static Intent pickImage(File tempImage) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /** The camera, writing its photo to the given file. */
    public static Intent photoCapture(File tempImage) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT names where the camera app writes the full-size photo; the grant flags let
        // it write and read that URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImage));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY counts only activities that would answer a startActivity call with
        // this intent.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    private static String withScheme(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (!trimmed.contains("://") && !trimmed.startsWith("mailto:") && !trimmed.startsWith("tel:")) {
            return "http://" + trimmed;
        }
        return trimmed;
    }
}

package com.lormetra.indicators.utils;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME types of picked attachments, from the file extension of their Uri or name; null when the extension is
 * missing or unknown.
 */
public class MimeUtils {

    public static String getMimeType(Uri uri) {
        if (uri == null) return null;
        String path = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.toString();
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(path, "/."));
        return fromExtension(extension);
    }

    public static String guessMimeTypeFromFileName(String fileName) {
        if (fileName == null) return null;
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? null : fromExtension(fileName.substring(dot + 1));
    }

    private static String fromExtension(String extension) {
        if (extension == null || extension.isEmpty()) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }
}

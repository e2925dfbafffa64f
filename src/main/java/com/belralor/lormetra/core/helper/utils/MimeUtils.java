package com.belralor.lormetra.core.helper.utils;

import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * MIME types from a file's extension.
 */
public class MimeUtils {

    /** What a contract may carry: PDF, Word documents and images. */
    public static final String[] SUPPORTED_FILE_MIME_TYPES_FOR_CONTRACTS = {
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "image/*"
    };

    /** The type the Uri's extension names, or null when it has none known. */
    public static String getMimeType(Uri uri) {
        if (uri == null) return null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        if (CommonObjects.testEmpty(extension) && uri.getLastPathSegment() != null) {
            return guessMimeTypeFromFileName(uri.getLastPathSegment());
        }
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /** The type the file name's extension names, or null. */
    public static String guessMimeTypeFromFileName(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) return null;
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}

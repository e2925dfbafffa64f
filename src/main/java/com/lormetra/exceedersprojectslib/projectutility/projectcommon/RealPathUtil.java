package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Name, mime type and local path of a picked file.
 */
public class RealPathUtil {

    public static String getRealPath(Context context, Uri uri) {
        return com.lormetra.attachmentcommon.RealPathUtil.getRealPath(context, uri);
    }

    public static String getFileName(Context context, Uri uri) {
        return com.lormetra.attachmentcommon.RealPathUtil.getFileName(context, uri);
    }

    /**
     * The content resolver's type, else the one of the name's extension.
     */
    public static String getFileMime(Context context, Uri uri) {
        String mime = context.getContentResolver().getType(uri);
        if (mime == null) {
            String name = getFileName(context, uri);
            int dot = name.lastIndexOf('.');
            if (dot != -1) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            }
        }
        return mime;
    }

    /**
     * The extension for a mime type, with its dot (".pdf"); empty when unknown.
     */
    public static String GetFileExtensionFromMimeType(String mime) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        return ext == null ? "" : "." + ext;
    }
}

package com.belralor.lormetra.core.helper.utils;

import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers: a file's bytes or Base64 text, and its name split from its extension.
 */
public class FileUtils {

    /** The file's bytes; an empty array when it can't be read. */
    public static byte[] fileToBytes(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            AppLogger.INSTANCE.e("FileUtils", e.getMessage());
            return new byte[0];
        }
        return bytes;
    }

    /** The file's content as Base64 without line breaks; empty when the path can't be read. */
    public static String getBase64FromPath(String path) {
        if (CommonObjects.testEmpty(path)) return "";
        byte[] bytes = fileToBytes(new File(path));
        return bytes.length == 0 ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * The extension the MIME type names, else the one the file name ends with; with or without the
     * leading dot.
     */
    public static String getFileExtensionByMimeTypeOrFileName(String mimeType, String fileName, boolean withDot) {
        String extension = null;
        if (!CommonObjects.testEmpty(mimeType)) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        if (CommonObjects.testEmpty(extension) && fileName != null && fileName.lastIndexOf('.') >= 0) {
            extension = fileName.substring(fileName.lastIndexOf('.') + 1);
        }
        if (CommonObjects.testEmpty(extension)) return "";
        return withDot ? "." + extension : extension;
    }

    public static String getFileNameWithOutExtension(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}

/*
 * getRealPath resolves a picked Uri and, for anything but a file URI, relies on getFileName to
 * name the cache copy. Both methods are static and keep no state.
 */
package com.lormetra.attachmentcommon;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The path of a picked file: a file URI's own path, or a copy of a content URI's bytes in the cache folder.
 */
public class RealPathUtil {

    /**
     * Returns null for a null Uri, or when opening, reading or writing fails. A later pick with
     * the same name overwrites the earlier copy, because the target is just the cache folder plus
     * that name.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = getFileName(context, uri);
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Writes only the count actually read, so a short last chunk adds no stale buffer
                // bytes.
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tries the provider's display name first, then the last path segment, then "file". A failed
     * query just falls through to the next source.
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception ignored) {
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // getName keeps the last component only, so "a/b/report.pdf" becomes "report.pdf" and the
        // copy stays in the cache folder itself.
        return name == null ? "file" : new File(name).getName();
    }
}

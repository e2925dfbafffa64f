/*
 * Turns a picked Uri into a readable File. A file Uri is used in place. Any other Uri is copied
 * into cacheDir/attachments under its display name, or its last path segment, or "attachment".
 */
package com.valrelia.common

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

/**
 * A picked content Uri as a local file: the content is copied into the app's cache under its
 * display name.
 */
object ESP_LIB_FileUtils {

    @JvmStatic
    fun from(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        // Taking .name keeps only the last segment, so a name containing slashes stays inside the
        // folder.
        val name = File(fileName(context, uri) ?: "attachment").name
            .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "attachment"
        val dir = File(context.cacheDir, "attachments").apply { mkdirs() }
        // A later pick with the same name overwrites the earlier copy.
        val file = File(dir, name)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { inp -> FileOutputStream(file).use { out -> inp.copyTo(out) } }
        return file
    }

    @JvmStatic
    fun fileName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // The index is -1 when the provider lacks the column, and then the Uri's path is used.
            if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
        }
        return uri.lastPathSegment?.substringAfterLast('/')
    }
}

package com.valrelia.common

import android.content.Context
import android.net.Uri

/**
 * A file path for a picked Uri: the file's own path, else the path of its local copy.
 */
object ESP_LIB_RealPathUtil {

    @JvmStatic
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme == "file") return uri.path ?: ""
        return ESP_LIB_FileUtils.from(context, uri)?.absolutePath ?: ""
    }
}

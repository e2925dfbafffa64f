/*
 * Maps one of four storage kinds to a base directory taken from the context or the platform,
 * optionally joined with a sub-directory name.
 */
package com.valrelia.common

import android.content.Context
import android.os.Environment
import java.io.File

object ESP_LIB_StorageUtil {
    enum class Storage {
        INTERNAL,
        EXTERNAL,
        INTERNAL_CACHE,
        EXTERNAL_CACHE
    }

    @JvmOverloads
    fun getStorageDirectory(context: Context, storage: Storage, subDirectory: String? = null): File? {
        var file: File
        if (storage == Storage.INTERNAL) {
            file = context.filesDir
        } else if (storage == Storage.INTERNAL_CACHE) {
            file = context.cacheDir
        } else if (storage == Storage.EXTERNAL || storage == Storage.EXTERNAL_CACHE) {
            // Fall back to internal storage when external storage is not mounted
            file = if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
                // With nothing mounted, both external kinds resolve to filesDir, not cacheDir.
                context.filesDir
            } else if (storage == Storage.EXTERNAL) {
                Environment.getExternalStorageDirectory()
            } else {
                context.externalCacheDir!!
            }
        } else {
            return null
        }
        // Only a path is built and nothing is created on disk, e.g. INTERNAL with "logs" gives
        // filesDir/logs.
        return if (subDirectory == null) file else File(file, subDirectory)
    }
}

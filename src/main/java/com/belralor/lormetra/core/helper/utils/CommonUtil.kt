package com.belralor.lormetra.core.helper.utils

import android.content.Context
import android.content.pm.PackageManager

/** Facts about the installed app that the network requests send along (the user agent's version). */
object CommonUtil {

    /** The app's version name, or an empty string when the package can't be read. */
    fun getAppVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}

package app

import android.content.Context

/**
 * The authority of the FileProvider that shares the module's downloaded files
 * (declared in the manifest as "<application id>.provider").
 */
object SDKFilePorvider {
    lateinit var fileProviderAuthority: String

    fun init(context: Context) {
        fileProviderAuthority = context.packageName + ".provider"
    }
}

/*
 * Reads one application meta-data entry through the package manager and returns it as text via
 * toString, whatever type the manifest gave the value.
 */
package util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the `<meta-data>` values that the manifest declares on the application.
 */
object MetaDataUtil {

    /**
     * The value declared under key, as text; null when the key is missing or the package
     * cannot be read.
     */
    @JvmStatic
    fun get(context: Context, key: String): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // metaData is null when the application declares none, and that case also yields null.
            info.metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}

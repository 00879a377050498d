/*
 * Returns the installed version code as a Long through PackageInfoCompat, which uses the long
 * version code on platforms that have one.
 */
package widget

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * Reads what the manifest declares about the installed app.
 */
object ManifestUtils {

    /**
     * The installed version code; 0 when the package cannot be read.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Long {
        return try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        } catch (e: Exception) {
            0L
        }
    }
}

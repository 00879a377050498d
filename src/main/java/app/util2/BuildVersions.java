package app.util2;

import android.os.Build;

/**
 * Util class for the versions of the OS.
 */
public final class BuildVersions {
    /**
     * Api for O or newer
     * @return false if the api level is less than
     * 26, true if it's equal or higher.
     */
    public static boolean isOreoOrLater() {
        // Build.VERSION_CODES.O is API level 26.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}

/*
 * Computes a flag once at class load: non-zero on API 31 or later, or on API 30 with a one-letter
 * preview codename from S to Z, else 0.
 */
package app.remote;

import android.os.Build;

public final class ApiFlags {
    public static final int compatFlags = (Build.VERSION.SDK_INT >= 31 ? 33554432 : ((Build.VERSION.SDK_INT < 30 || !isCodeMatchS()) ? 0 : 33554432));

    private static boolean isCodeMatchS() {
        return Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z';
    }
}

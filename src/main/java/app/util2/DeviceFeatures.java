package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Caching class for device features.
 */
public final class DeviceFeatures {
    @Nullable public static Boolean watchCache;
    @Nullable public static Boolean cnCache;
    @Nullable public static Boolean flagCache;
    @Nullable public static Boolean featureCache;

    /**
     * Check if the device is an android watch by looking up android.hardware.type.watch
     */
    @TargetApi(20)
    public static boolean isWatch(@NonNull Context context) {
        PackageManager pm = context.getPackageManager();
        // Each cache is filled on the first call and kept for the life of the process; later calls
        // never query the PackageManager again.
        if (watchCache == null) {
            watchCache = pm.hasSystemFeature(PackageManager.FEATURE_WATCH);
        }
        return watchCache;
    }

    /**
     * Check if a device is a watch with the cn.google feature running below API 26.
     */
    @TargetApi(26)
    public static boolean isCnGoogleDevice(@NonNull Context context) {
        // Only watches are checked for the feature, so cnCache stays null on other devices.
        if (isWatch(context)) {
            if (cnCache == null) {
                cnCache = context.getPackageManager().hasSystemFeature("cn.google");
            }
            // A watch with the feature on API 26 or higher still returns false.
            if (cnCache && !BuildVersions.isOreoOrLater()) {
                return true;
            }
        }
        return false;
    }
}

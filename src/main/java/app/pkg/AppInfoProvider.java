/*
 * Wraps a Context so callers can look up an installed package's ApplicationInfo through the system
 * PackageManager without touching the Context themselves.
 */
package app.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public final class AppInfoProvider {
    @NonNull
    public final Context context;

    public AppInfoProvider(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * See {@link PackageManager#getApplicationInfo}.
     */
    public final @NonNull
    ApplicationInfo getApplicationInfo(@NonNull final String packageName, final int flags)
            throws PackageManager.NameNotFoundException {
        // The lookup goes to the PackageManager each time and nothing is cached. An unknown
        // package name surfaces as NameNotFoundException to the caller.
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}

/*
 * Holds one lazily created AppInfoProvider for the whole process. The first caller's Context
 * decides which Context the provider keeps.
 */
package app.pkg;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppInfoProviderHolder {
    public static AppInfoProviderHolder INSTANCE = new AppInfoProviderHolder();

    public @Nullable
    AppInfoProvider provider = null;

    public static @NonNull
    AppInfoProvider getAppInfoProvider(@NonNull final Context context) {
        // Locking on INSTANCE makes the null check and the creation one step, so concurrent first
        // callers get the same provider.
        synchronized (INSTANCE) {
            if (INSTANCE.provider == null) {
                // The application context is preferred so an Activity passed in is not kept alive
                // by the long-lived provider. On later calls the Context argument is ignored.
                final Context applicationContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;
                INSTANCE.provider = new AppInfoProvider(applicationContext);
            }
            return INSTANCE.provider;
        }
    }
}

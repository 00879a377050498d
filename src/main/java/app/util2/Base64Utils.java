/*
 * Wraps Android's Base64 to turn bytes into text: the default form uses the standard alphabet and
 * inserts line breaks, while the URL-safe form writes a single line with '-' and '_' in place of
 * '+' and '/'.
 */
package app.util2;

import android.util.Base64;

import androidx.annotation.NonNull;

/**
 * Base64 encoding utility functions.
 */
public final class Base64Utils {

    @NonNull
    public static String encodeBase64(@NonNull byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }

        return Base64.encodeToString(binaryData, Base64.DEFAULT);
    }

    @NonNull
    public static String encodeBase64UrlSafe(@NonNull byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        return Base64.encodeToString(binaryData, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}

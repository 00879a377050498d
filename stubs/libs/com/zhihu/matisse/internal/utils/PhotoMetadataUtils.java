// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written from the app's calls.
package com.zhihu.matisse.internal.utils;

/**
 * Size helpers for picked media.
 */
public final class PhotoMetadataUtils {
    private PhotoMetadataUtils() {
    }

    /** Bytes to megabytes, rounded to one decimal: 20971520 gives 20.0. */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 1024f / 1024f * 10f) / 10f;
    }
}

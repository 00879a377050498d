// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written from the app's calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The media types the picker offers, each with its MIME name.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** True when the given MIME name is this type ("image/bmp" also counts as BMP). */
    public boolean checkType(String mimeType) {
        // Compares MIME names only, while Matisse's own checkType takes a ContentResolver and a
        // Uri and matches by the file's extension.
        if (mimeType == null) return false;
        return mMimeTypeName.equals(mimeType) || (this == BMP && mimeType.equals("image/bmp"));
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}

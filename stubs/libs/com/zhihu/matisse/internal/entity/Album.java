// Stand-in for Matisse (com.zhihu.matisse), which no registry serves: written from the app's calls.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * One media bucket read from a cursor row (bucket id, bucket name, item count).
 */
public class Album {
    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_COUNT = "count";

    private final String mId;
    private final String mDisplayName;
    private final long mCount;

    public Album(String id, String displayName, long count) {
        mId = id;
        mDisplayName = displayName;
        mCount = count;
    }

    public static Album valueOf(Cursor cursor) {
        int count = cursor.getColumnIndex(COLUMN_COUNT);
        return new Album(
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                count >= 0 ? cursor.getLong(count) : 0);
    }

    public String getId() {
        return mId;
    }

    public long getCount() {
        return mCount;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(mId);
    }

    public String getDisplayName(Context context) {
        // Only an all-items album without a name shows the fixed text All here, while Matisse
        // shows its own string resource for every all-items album.
        return isAll() && mDisplayName == null ? "All" : mDisplayName;
    }
}

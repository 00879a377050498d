/*
 * Builds a MediaStatus from a parcel. A loop reads id-tagged records until the position given by
 * the object header, and puts each into a local chosen by its id (2 to 22). Values that are nested
 * parcelables or lists go through their own CREATOR. Any unknown id is skipped. The constructor
 * then receives every local in field-id order, so a field that never appears arrives as 0, 0.0,
 * false or null.
 */
package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.VideoInfo;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class MediaStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute position where this object's data ends, not a length.
        int w = ParcelReader.readObjectHeader(parcel);
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        long[] jArr = null;
        boolean z = false;
        boolean z2 = false;
        String str = null;
        ArrayList arrayList2 = null;
        MediaQueueData mediaQueueData = null;
        MediaLiveSeekableRange mediaLiveSeekableRange = null;
        VideoInfo videoInfo = null;
        AdBreakStatus adBreakStatus = null;
        MediaInfo mediaInfo = null;
        double d = 0.0d;
        double d3 = 0.0d;
        // The loop order follows the parcel, not the ids, so records may arrive in any order. If
        // an id repeats, the last value read wins.
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, so ids are compared as chars.
            switch ((char) readInt) {
                case 2:
                    mediaInfo = ParcelReader.readParcelable(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    d3 = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 6:
                    i3 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 7:
                    i4 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 8:
                    j2 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    j3 = ParcelReader.readLong(parcel, readInt);
                    break;
                case 10:
                    d = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 11:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 12:
                    jArr = ParcelReader.readLongArray(parcel, readInt);
                    break;
                // '\r' is char 13, so this case handles field id 13.
                case '\r':
                    i5 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    i6 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 15:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 16:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 17:
                    // Each element of the list is rebuilt through MediaQueueItem.CREATOR.
                    arrayList2 = ParcelReader.readTypedList(parcel, readInt, MediaQueueItem.CREATOR);
                    break;
                case 18:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 19:
                    adBreakStatus = ParcelReader.readParcelable(parcel, readInt, AdBreakStatus.CREATOR);
                    break;
                case 20:
                    videoInfo = ParcelReader.readParcelable(parcel, readInt, VideoInfo.CREATOR);
                    break;
                case 21:
                    mediaLiveSeekableRange = ParcelReader.readParcelable(parcel, readInt, MediaLiveSeekableRange.CREATOR);
                    break;
                case 22:
                    mediaQueueData = ParcelReader.readParcelable(parcel, readInt, MediaQueueData.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets a parcel carrying ids above 22 still decode.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that the position ended exactly at w after the loop.
        ParcelReader.checkEnd(parcel, w);
        // The arguments follow field ids 2 through 22 in order. For example, i comes from field 16
        // and goes fifteenth, after str from field 15.
        return new MediaStatus(mediaInfo, j, i2, d3, i3, i4, j2, j3, d, z, jArr, i5, i6, str, i, arrayList2, z2, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaStatus[i];
    }
}

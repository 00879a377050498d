/*
 * Builds a MediaQueueItem from a parcel. It reads id-tagged field records up to the object's end
 * position, then passes the values to the constructor in field-id order, 2 to 9. A field that is
 * absent keeps its default: null, 0, false or 0.0.
 */
package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

import parcels.ParcelReader;

public final class MediaQueueItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object; the loop reads records until dataPosition
        // reaches it.
        int w = ParcelReader.readObjectHeader(parcel);
        double d = 0.0d;
        double d2 = 0.0d;
        double d3 = 0.0d;
        long[] jArr = null;
        String str = null;
        MediaInfo mediaInfo = null;
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the record header are used as the field id. The whole header
            // goes to the reader, which uses it to read that record.
            switch ((char) readInt) {
                case 2:
                    mediaInfo = ParcelReader.readParcelable(parcel, readInt, MediaInfo.CREATOR);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 5:
                    d = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 6:
                    d2 = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 7:
                    d3 = ParcelReader.readDouble(parcel, readInt);
                    break;
                case 8:
                    jArr = ParcelReader.readLongArray(parcel, readInt);
                    break;
                case 9:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Unknown field ids are skipped, so extra fields don't stop the parse.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Confirms the reads ended exactly at the end position from the header.
        ParcelReader.checkEnd(parcel, w);
        return new MediaQueueItem(mediaInfo, i, z, d, d2, d3, jArr, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaQueueItem[i];
    }
}

/*
 * Builds a MediaTrack from a parcel. It reads id-tagged records until the object's end position,
 * then passes the values to the constructor in field-id order, 2 to 10. The value from field 10 is
 * first passed through StringUtils2.normalize.
 */
package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;

import castcore.StringUtils2;
import parcels.ParcelReader;

public final class MediaTrackCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object in the parcel, which bounds the read loop.
        int w = ParcelReader.readObjectHeader(parcel);
        long j = 0;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        ArrayList<String> arrayList = null;
        String str6 = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the record header. The full header goes on to the
            // matching reader.
            switch ((char) readInt) {
                case 2:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    i2 = ParcelReader.readInt(parcel, readInt);
                    break;
                case 9:
                    arrayList = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 10:
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Records with ids outside 2 to 10 are skipped, and their fields keep their
                    // defaults.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading ended at exactly the position from the header.
        ParcelReader.checkEnd(parcel, w);
        // Field 10 goes through StringUtils2.normalize before construction; the other fields are
        // passed as read.
        return new MediaTrack(j, i, str2, str3, str4, str5, i2, arrayList, StringUtils2.normalize(str6));
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaTrack[i];
    }
}

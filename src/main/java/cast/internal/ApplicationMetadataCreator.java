/*
 * Builds an ApplicationMetadata from a parcel by reading field records until the object's end
 * position. Each record's id chooses which local it fills, and unknown ids are skipped. The
 * constructor then gets the locals in field-id order, 2 to 9.
 */
package cast.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class ApplicationMetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the parcel position where this object's fields end;
        // the loop below stops there.
        int w = ParcelReader.readObjectHeader(parcel);
        Uri uri = null;
        String str = null;
        String str2 = null;
        ArrayList<String> arrayList = null;
        ArrayList list = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        while (parcel.dataPosition() < w) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the record header as the field id. The full
            // int still goes to each reader.
            switch ((char) readInt) {
                case 2:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    list = ParcelReader.readTypedList(parcel, readInt, WebImage.CREATOR);
                    break;
                case 5:
                    arrayList = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 6:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 7:
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 8:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 9:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Skipping unknown ids lets a parcel with extra fields still parse. Any field
                    // that never appears stays null.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position from the header.
        ParcelReader.checkEnd(parcel, w);
        return new ApplicationMetadata(str5, str4, list, arrayList, str3, uri, str2, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ApplicationMetadata[i];
    }
}

/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel written as tagged fields. validateHeader gives
 * the end position, and each loop pass reads one field header and routes it by id until that
 * position. Unknown ids are skipped, so extra fields are tolerated.
 */
package diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;

import parcel.ParcelReader;

public final class DiagnosticsEntityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String text = null;
        int version = 0;
        // Fields absent from the parcel keep these defaults: null text and zero numbers.
        int value = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, while the full header goes to
            // the reader; a header whose low 16 bits are 3 sets value whatever its upper bits
            // hold.
            switch ((char) readInt) {
                case 1:
                    version = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    text = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    value = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(version, text, value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}

package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzat;
import com.google.android.gms.cast.zzav;

import app.safeparcel.ParcelReader;

public final class RangePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        zzat first = null;
        zzat second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    second = ParcelReader.createParcelable(parcel, header, zzat.CREATOR);
                }
            } else {
                first = ParcelReader.createParcelable(parcel, header, zzat.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzav(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzav[size];
    }


}

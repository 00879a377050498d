package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzat;

import app.safeparcel.ParcelReader;

public final class FloatTripleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        float first = 0.0F;
        float second = 0.0F;
        float third = 0.0F;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        third = ParcelReader.readFloat(parcel, header);
                    }
                } else {
                    second = ParcelReader.readFloat(parcel, header);
                }
            } else {
                first = ParcelReader.readFloat(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzat(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzat[size];
    }

}

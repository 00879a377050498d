package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;

import app.safeparcel.ParcelReader;

public final class CredentialsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String credentials = null;
        String credentialsType = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    credentialsType = ParcelReader.createString(parcel, header);
                }
            } else {
                credentials = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new CredentialsData(credentials, credentialsType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CredentialsData[size];
    }


}

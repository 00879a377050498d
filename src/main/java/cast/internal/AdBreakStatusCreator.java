package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;

import app.safeparcel.ParcelReader;

public final class AdBreakStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long currentBreakTime = 0L;
        long currentBreakClipTime = 0L;
        String breakId = null;
        String breakClipId = null;
        long whenSkippable = 0L;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        if (fieldId != '\u0005') {
                            if (fieldId != '\u0006') {
                                ParcelReader.skipUnknownField(parcel, header);
                            } else {
                                whenSkippable = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            breakClipId = ParcelReader.createString(parcel, header);
                        }
                    } else {
                        breakId = ParcelReader.createString(parcel, header);
                    }
                } else {
                    currentBreakClipTime = ParcelReader.readLong(parcel, header);
                }
            } else {
                currentBreakTime = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdBreakStatus(currentBreakTime, currentBreakClipTime, breakId, breakClipId, whenSkippable);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakStatus[size];
    }


}

package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakInfo;

import app.safeparcel.ParcelReader;

public final class AdBreakInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long playbackPosition = 0L;
        String breakId = null;
        long duration = 0L;
        boolean watched = false;
        String[] breakClipIds = null;
        boolean expanded = false;
        boolean embedded = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        if (fieldId != '\u0005') {
                            if (fieldId != '\u0006') {
                                if (fieldId != '\u0007') {
                                    if (fieldId != '\b') {
                                        ParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        expanded = ParcelReader.readBoolean(parcel, header);
                                    }
                                } else {
                                    embedded = ParcelReader.readBoolean(parcel, header);
                                }
                            } else {
                                breakClipIds = ParcelReader.createStringArray(parcel, header);
                            }
                        } else {
                            watched = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        duration = ParcelReader.readLong(parcel, header);
                    }
                } else {
                    breakId = ParcelReader.createString(parcel, header);
                }
            } else {
                playbackPosition = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new AdBreakInfo(playbackPosition, breakId, duration, watched, breakClipIds, embedded, expanded);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdBreakInfo[size];
    }


}

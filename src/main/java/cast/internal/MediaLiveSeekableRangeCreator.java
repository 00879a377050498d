package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaLiveSeekableRange;

import app.safeparcel.ParcelReader;

public final class MediaLiveSeekableRangeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long startTime = 0L;
        long endTime = 0L;
        boolean movingWindow = false;
        boolean liveDone = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        if (fieldId != '\u0005') {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            liveDone = ParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        movingWindow = ParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    endTime = ParcelReader.readLong(parcel, header);
                }
            } else {
                startTime = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaLiveSeekableRange(startTime, endTime, movingWindow, liveDone);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaLiveSeekableRange[size];
    }

}

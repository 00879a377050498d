package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;

import app.safeparcel.ParcelReader;

public final class MediaQueueDataCreator implements
        Parcelable.Creator  {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean shuffle = false;
        long startTime = 0L;
        String queueId = null;
        String entity = null;
        String name = null;
        MediaQueueContainerMetadata containerMetadata = null;
        ArrayList items = null;
        int repeatMode = 0;
        int startIndex = 0;

        int queueType = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    queueId = ParcelReader.createString(parcel, header);
                    break;
                case '\u0003':
                    entity = ParcelReader.createString(parcel, header);
                    break;
                case '\u0004':
                    queueType = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    name = ParcelReader.createString(parcel, header);
                    break;
                case '\u0006':
                    containerMetadata = ParcelReader.createParcelable(parcel, header, MediaQueueContainerMetadata.CREATOR);
                    break;
                case '\u0007':
                    repeatMode = ParcelReader.readInt(parcel, header);
                    break;
                case '\b':
                    items = ParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                    break;
                case '\t':
                    startIndex = ParcelReader.readInt(parcel, header);
                    break;
                case '\n':
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                case '\u000b':
                    shuffle = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaQueueData(queueId, entity, queueType, name, containerMetadata, repeatMode, items, startIndex, startTime, shuffle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueData[size];
    }
}

package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;

import app.safeparcel.ParcelReader;

public final class MediaLoadRequestDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long currentTime = 0L;
        long requestId = 0L;
        MediaInfo mediaInfo = null;
        MediaQueueData queueData = null;
        Boolean autoplay = null;
        long[] activeTrackIds = null;
        String customData = null;
        String credentials = null;
        String credentialsType = null;
        String atvCredentials = null;
        String atvCredentialsType = null;
        double playbackRate = 0.0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    mediaInfo = ParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    break;
                case '\u0003':
                    queueData = ParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
                    break;
                case '\u0004':
                    int size = ParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        autoplay = null;
                    } else {
                        ParcelReader.checkSize(parcel, size);
                        autoplay = parcel.readInt() != 0;
                    }
                    break;
                case '\u0005':
                    currentTime = ParcelReader.readLong(parcel, header);
                    break;
                case '\u0006':
                    playbackRate = ParcelReader.readDouble(parcel, header);
                    break;
                case '\u0007':
                    activeTrackIds = ParcelReader.createLongArray(parcel, header);
                    break;
                case '\b':
                    customData = ParcelReader.createString(parcel, header);
                    break;
                case '\t':
                    credentials = ParcelReader.createString(parcel, header);
                    break;
                case '\n':
                    credentialsType = ParcelReader.createString(parcel, header);
                    break;
                case '\u000b':
                    atvCredentials = ParcelReader.createString(parcel, header);
                    break;
                case '\f':
                    atvCredentialsType = ParcelReader.createString(parcel, header);
                    break;
                case '\r':
                    requestId = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaLoadRequestData(mediaInfo, queueData, autoplay, currentTime, playbackRate, activeTrackIds, customData, credentials, credentialsType, atvCredentials, atvCredentialsType, requestId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaLoadRequestData[size];
    }


}

package cast.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import app.safeparcel.ParcelReader;

public final class MediaQueueContainerMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String title = null;
        ArrayList sections = null;
        ArrayList containerImages = null;
        double containerDuration = 0.0;
        int containerType = 0;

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
                                containerDuration = ParcelReader.readDouble(parcel, header);
                            }
                        } else {
                            containerImages = ParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
                        }
                    } else {
                        sections = ParcelReader.createTypedList(parcel, header, MediaMetadata.CREATOR);
                    }
                } else {
                    title = ParcelReader.createString(parcel, header);
                }
            } else {
                containerType = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaQueueContainerMetadata(containerType, title, sections, containerImages, containerDuration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaQueueContainerMetadata[size];
    }
}

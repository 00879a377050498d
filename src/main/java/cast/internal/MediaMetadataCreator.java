package cast.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import app.safeparcel.ParcelReader;

public final class MediaMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList images = null;
        int mediaType = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        mediaType = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    bundle = ParcelReader.createBundle(parcel, header);
                }
            } else {
                images = ParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new MediaMetadata(images, bundle, mediaType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MediaMetadata[size];
    }


}

/*
 * Carries a content string list, resource type and time length across Android components by
 * writing them to a Parcel and reading them back in the same order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class ArtItem(
    var content: List<String>? = null,

    var resourceType: String? = "-1",
    var timeLength: Long? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(content)
        parcel.writeString(resourceType)
        // A null timeLength becomes flag 0 with no long after it; createFromParcel reads the flag
        // and only reads a long after a 1.
        if (timeLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timeLength!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ArtItem> {
        override fun createFromParcel(parcel: Parcel): ArtItem {
            return ArtItem(
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ArtItem?> {
            return arrayOfNulls(size)
        }
    }
}

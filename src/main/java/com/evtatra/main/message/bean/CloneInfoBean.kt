/*
 * Holds a node and space identity pair and passes it between Android components as a Parcelable;
 * writeToParcel and createFromParcel must handle the four strings in the same order.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class CloneInfoBean(
    var nodeId: String? = "",
    var nodeName: String? = "",
    var spaceId: String? = "",
    var spaceName: String? = "",
) : Parcelable {
    /**
     * Field order here is the wire format, so reordering it without changing createFromParcel
     * swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeId)
        parcel.writeString(nodeName)
        parcel.writeString(spaceId)
        parcel.writeString(spaceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloneInfoBean> {
        override fun createFromParcel(parcel: Parcel): CloneInfoBean {
            return CloneInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CloneInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Holds the node ids that ShareDialogFragment passes through its arguments Bundle, with refType
 * defaulting to 2. The CREATOR companion rebuilds instances through the Parcel constructor.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeShareBean(
    val refId: String? = null,
    val refType: Int = 2,
    val spaceId: String? = null,
    val userId: String? = null
) : Parcelable {
    /**
     * The reads must follow writeToParcel's order exactly (string, int, string, string), or values
     * shift between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(refId)
        out.writeInt(refType)
        out.writeString(spaceId)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<NodeShareBean> {
        override fun createFromParcel(parcel: Parcel): NodeShareBean {
            return NodeShareBean(parcel)
        }

        override fun newArray(size: Int): Array<NodeShareBean?> {
            return arrayOfNulls(size)
        }
    }
}

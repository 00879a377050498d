/*
 * Holds a node's id, background and name, written to a Parcel as three strings and read back by
 * CREATOR in the same order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeBean(
    var id: String? = "",
    var background: String? = "",
    var nodeName: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any of the three may be null, and writeString keeps null distinct from an empty string when
     * read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(background)
        out.writeString(nodeName)
    }

    companion object CREATOR : Parcelable.Creator<NodeBean> {
        override fun createFromParcel(parcel: Parcel): NodeBean {
            return NodeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NodeBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an int plus a nullable id and name, and lets Android pass them as a Parcel. The three
 * fields are written and read back in one fixed order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeCheckBean(
    var exist: Int,
    val nodeId: String? = "",
    val nodeName: String? = ""
) : Parcelable {
    /**
     * Reads an int, then two strings, in exactly the order writeToParcel writes them. A null
     * string written there reads back as null, which the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(exist)
        parcel.writeString(nodeId)
        parcel.writeString(nodeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeCheckBean> {
        override fun createFromParcel(parcel: Parcel): NodeCheckBean {
            return NodeCheckBean(parcel)
        }

        override fun newArray(size: Int): Array<NodeCheckBean?> {
            return arrayOfNulls(size)
        }
    }
}

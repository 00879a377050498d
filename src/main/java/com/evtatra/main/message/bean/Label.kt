/*
 * Holds a label's id, name, audit type, owner, node and space as a Parcelable; createFromParcel
 * rebuilds it by reading the values in exactly the order that writeToParcel writes them.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class Label constructor(
                    var id: String? = "",
                    var labelName: String? = "",
                    var auditType: Int=0,
                    var labelOwner: String? = "",
                    var nodeId: String? ="",
                    var spaceId: String? ="",

    ) :Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(labelName)
        // auditType is the only int and sits third; reading it with readInt at any other position
        // would misalign every later field.
        parcel.writeInt(auditType)
        parcel.writeString(labelOwner)
        parcel.writeString(nodeId)
        parcel.writeString(spaceId)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}

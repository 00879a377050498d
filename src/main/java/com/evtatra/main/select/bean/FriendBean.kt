/*
 * Holds one friend's space name, remark, description, selection flag, ids, open state and avatar
 * as a Parcelable. writeToParcel writes the eight fields in a fixed order. FriendCreator,
 * published through CREATOR, reads them back in that same order.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class FriendBean(
    var spaceName: String? = "",
    var friendRemark: String? = "",
    var spaceDes: String? = "",
    var isSelected: Boolean = true,
    var id: String? = "",
    var userId: String? = "",
    var openState: Int = 1,
    var headSculpture: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceName)
        parcel.writeString(friendRemark)
        parcel.writeString(spaceDes)
        // A Parcel is written here with writeInt, so true is stored as 1 and false as 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeInt(openState)
        parcel.writeString(headSculpture)
    }

    class FriendCreator : Parcelable.Creator<FriendBean> {
        override fun createFromParcel(parcel: Parcel): FriendBean {
            return FriendBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FriendBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendBean> = FriendCreator()
    }
}

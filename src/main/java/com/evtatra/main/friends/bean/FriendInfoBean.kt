package com.evtatra.main.friends.bean

import android.os.Parcel
import android.os.Parcelable
import com.evtatra.main.explore.request.Statistics

data class FriendInfoBean(
    var nodeTotal: Int = 0,
    var linkTotal: Int = 0,
    var audioTotal: Int = 0,
    var videoTotal: Int = 0,
    var imageTotal: Int = 0,
    var spaceTotal: Int = 0,
    var outLinkTotal: Int = 0,
    var friendLinkTotal: Int = 0,
    var nickName: String? = "",
    var email: String? = "",
    var id: String? = "",
    var isFriend: Boolean = false,
    var spaceId: String = "",
    var statistics: Statistics? = null,
    var subjectType: Int = 1,
    var friendId: String? = "",
    var friendRemark: String? = "",
    var headSculpture: String? = null,
) : Parcelable {
    /**
     * The order here must match createFromParcel one for one: eight counts, three strings,
     * the friend flag, spaceId, statistics, subjectType, then three strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nodeTotal)
        parcel.writeInt(linkTotal)
        parcel.writeInt(audioTotal)
        parcel.writeInt(videoTotal)
        parcel.writeInt(imageTotal)
        parcel.writeInt(spaceTotal)
        parcel.writeInt(outLinkTotal)
        parcel.writeInt(friendLinkTotal)
        parcel.writeString(nickName)
        parcel.writeString(email)
        parcel.writeString(id)
        // Parcel has no boolean write here, so the flag travels as 1 or 0 and is read back as
        // nonzero.
        parcel.writeInt(if (isFriend) 1 else 0)
        // spaceId is non-null, and the reading side asserts non-null with !!, so a null arriving
        // in the parcel throws on read.
        parcel.writeString(spaceId)
        parcel.writeParcelable(statistics, flags)
        parcel.writeInt(subjectType)
        parcel.writeString(friendId)
        parcel.writeString(friendRemark)
        parcel.writeString(headSculpture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendInfoBean> = FriendInfoCreator()
    }


    class FriendInfoCreator : Parcelable.Creator<FriendInfoBean> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, since a Parcel carries no field
         * names; moving or adding a field on one side only shifts every later read onto the wrong
         * value. (Read here, not in a secondary constructor, which fastjson would pick to build the
         * bean from JSON.)
         */
        override fun createFromParcel(parcel: Parcel): FriendInfoBean {
            return FriendInfoBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(FriendInfoBean::class.java.classLoader),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FriendInfoBean?> {
            return arrayOfNulls(size)
        }
    }


}

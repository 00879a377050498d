/*
 * Carries a share poster, with an optional node and user, through an Android Parcel; writeToParcel
 * and PosterBeanCreator must walk the fields in the same order, four scalars first and then node
 * and user, each behind an int presence flag.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class PosterBean(val shareId: String? = "", val refType: Int, val appQRCodeUrl: String? = "", val miniQRCodeUrl: String? = "", val node: ShareNode? = null, val user: ShareUser? = null) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareId); parcel.writeInt(refType); parcel.writeString(appQRCodeUrl); parcel.writeString(miniQRCodeUrl)
        // 0 marks a null node; 1 is followed by the node's own fields, which the reader then
        // consumes.
        if (node == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); node.writeToParcel(parcel, flags)
        }

        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PosterBean> = PosterBeanCreator()
    }

    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    class PosterBeanCreator : Parcelable.Creator<PosterBean> {
        /**
         * Kotlin evaluates arguments left to right, so the reads run in write order; a flag of 0
         * yields null without consuming any nested fields.
         */
        override fun createFromParcel(parcel: Parcel) = PosterBean(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ShareNode.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) ShareUser.CREATOR.createFromParcel(parcel) else null
        )

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        override fun newArray(size: Int) = arrayOfNulls<PosterBean>(size)
    }
}

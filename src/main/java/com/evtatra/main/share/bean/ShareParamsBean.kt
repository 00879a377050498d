/*
 * Packs share request parameters into an Android Parcel as strings and ints in declaration order,
 * and restores them by reading in that same order.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The default values apply only when the object is built in Kotlin; a parcel read always passes
 * all seven values explicitly.
 */
data class ShareParamsBean(val refId: String? = null, val refType: Int = 2, val shareFrom: Int = 22, val shareTo: Int = 0, val shareType: Int = 0, val spaceId: String? = null, val userId: String? = null) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refId); parcel.writeInt(refType); parcel.writeInt(shareFrom); parcel.writeInt(shareTo); parcel.writeInt(shareType); parcel.writeString(spaceId); parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareParamsBean> = ShareParamsBeanCreator()
    }

    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    class ShareParamsBeanCreator : Parcelable.Creator<ShareParamsBean> {
        /**
         * Seven reads match the seven writes: refId, then four ints, then spaceId and userId.
         */
        override fun createFromParcel(parcel: Parcel) = ShareParamsBean(
            parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString()
        )

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        override fun newArray(size: Int) = arrayOfNulls<ShareParamsBean>(size)
    }
}

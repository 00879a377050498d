/*
 * Holds a node's cover and name and parcels them as two strings that are read back in the same
 * order; a null field comes back as null.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareNode(val nodeCover: String? = "", val nodeName: String? = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeCover); parcel.writeString(nodeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareNode> = ShareNodeCreator()
    }

    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    class ShareNodeCreator : Parcelable.Creator<ShareNode> {
        /**
         * The read order must match writeToParcel because the parcel stores no field names:
         * swapping the two reads would put the name into nodeCover.
         */
        override fun createFromParcel(parcel: Parcel) = ShareNode(
            parcel.readString(), parcel.readString()
        )

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        override fun newArray(size: Int) = arrayOfNulls<ShareNode>(size)
    }
}

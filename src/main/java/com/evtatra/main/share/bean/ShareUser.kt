/*
 * Holds the sharing user's email, headSculpture and nickName, and parcels them as three strings in
 * that order, which ShareUserCreator reads back the same way.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareUser(val email: String? = "", val headSculpture: String? = "", val nickName: String? = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email); parcel.writeString(headSculpture); parcel.writeString(nickName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareUser> = ShareUserCreator()
    }

    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    class ShareUserCreator : Parcelable.Creator<ShareUser> {
        /**
         * PosterBean's creator calls this partway through a parcel, so it must consume exactly the
         * three strings writeToParcel wrote, or every later read would shift.
         */
        override fun createFromParcel(parcel: Parcel) = ShareUser(
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        override fun newArray(size: Int) = arrayOfNulls<ShareUser>(size)
    }
}

package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The string fields default to "" but can still be null, which writeString and readString carry
 * through.
 */
data class NormalBean(
    val shareId: String? = "",
    val titleName: String? = "",
    val cover: String? = "",
    val url: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shareId)
        out.writeString(titleName)
        out.writeString(cover)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<NormalBean> {
        /**
         * The read order must match writeToParcel exactly: shareId, titleName, cover, url. Swapping
         * either side silently swaps values. (Read here, not in a secondary constructor, which
         * fastjson would pick to build the bean from the server's JSON.)
         */
        override fun createFromParcel(parcel: Parcel): NormalBean {
            return NormalBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NormalBean?> {
            return arrayOfNulls(size)
        }
    }
}

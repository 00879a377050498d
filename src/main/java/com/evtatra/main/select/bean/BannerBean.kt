/*
 * Holds one banner's space name, description, background, two Int flags and two ids so Android can
 * pass it through a Parcel. writeToParcel writes the seven fields in a fixed order. BannerCreator,
 * published through CREATOR, reads them back in that same order.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class BannerBean(
    var spaceName: String? = "",
    var spaceDes: String? = "",
    var spaceBackground: String? = "",
    var isThemeSpace: Int = 0,
    var isChinese: Int = 0,
    var id: String? = "",
    var userId: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null String field is written and read back as null, so the empty-string defaults do not
     * come back after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceName)
        parcel.writeString(spaceDes)
        parcel.writeString(spaceBackground)
        parcel.writeInt(isThemeSpace)
        parcel.writeInt(isChinese)
        parcel.writeString(id)
        parcel.writeString(userId)
    }

    class BannerCreator : Parcelable.Creator<BannerBean> {
        override fun createFromParcel(parcel: Parcel): BannerBean {
            // Arguments are positional, so each read must match the type and place of its write
            // above.
            return BannerBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerBean> = BannerCreator()
    }
}

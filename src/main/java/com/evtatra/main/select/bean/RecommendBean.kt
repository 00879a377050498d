/*
 * Carries one recommended space's text, background, flags and id, and flattens it into an Android
 * Parcel and back. writeToParcel writes the fields in constructor order and CREATOR reads them in
 * that same order, so both sides must change together.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class RecommendBean(
    var spaceName: String? = "",
    var spaceDes: String? = "",
    var spaceBackground: String? = "",
    var isSelected: Boolean = true,
    var isNewRec: Boolean = false,
    var isThemeSpace: Int = 0,
    var isChinese: Int = 0,
    var id: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceName)
        parcel.writeString(spaceDes)
        parcel.writeString(spaceBackground)
        // Booleans travel as ints: true is written as 1, and on reading any non-zero value becomes
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isNewRec) 1 else 0)
        parcel.writeInt(isThemeSpace)
        parcel.writeInt(isChinese)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendBean> {
        override fun createFromParcel(parcel: Parcel): RecommendBean {
            // Arguments are read by position, in exactly the order writeToParcel wrote them;
            // reordering either side shifts every later field into the wrong property.
            return RecommendBean(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(),
                parcel.readInt(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RecommendBean?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a name, description and url as nullable strings through a Parcel. The secondary
 * constructor reads the three strings in the order writeToParcel writes them, and
 * ExploreBeanCreator delegates to that constructor.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExploreBean(
    var name: String? = "",

    var description: String? = "",

    var url: String? = ""
) : Parcelable {
    constructor(parcel : Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR : ExploreBeanCreator = ExploreBeanCreator()
    }

    class ExploreBeanCreator : Parcelable.Creator<ExploreBean> {
        override fun createFromParcel(parcel : Parcel) = ExploreBean(parcel)

        override fun newArray(size : Int) : Array<ExploreBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * The write order must match the Parcel constructor's read order, or the fields come back
     * swapped.
     */
    override fun writeToParcel(parcel : Parcel, flags : Int) = parcel.run {
        writeString(name)
        writeString(description)
        writeString(url)
    }
}

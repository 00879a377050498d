/*
 * Carries a poster entry as three nullable strings and makes it Parcelable so Android can pass it
 * between components; writeToParcel and the creator must use the same field order (id,
 * skipTargetConfig, poster), or values land in the wrong properties.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class PosterBean(
    var id: String? = "",
    var skipTargetConfig: String? = "",
    var poster: String? = ""
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PosterBean> = PosterBeanCreator()
    }

    class PosterBeanCreator : Parcelable.Creator<PosterBean> {
        override fun createFromParcel(parcel: Parcel): PosterBean {
            return PosterBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PosterBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, parcelableFlags: Int) {
        out.writeString(id)
        out.writeString(skipTargetConfig)
        out.writeString(poster)
    }
}

package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CountryBean(
    var name: String? = "",
    var areaCode: String? = "",
    var initials: String? = ""
) : Parcelable {
    /**
     * Reads name, areaCode, initials in the same order writeToParcel writes them; adding a field
     * needs both sides changed together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(areaCode)
        parcel.writeString(initials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryBean> {
        override fun createFromParcel(parcel: Parcel): CountryBean {
            return CountryBean(parcel)
        }

        override fun newArray(size: Int): Array<CountryBean?> {
            return arrayOfNulls(size)
        }
    }
}

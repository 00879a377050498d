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
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(areaCode)
        parcel.writeString(initials)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryBean> {
        /**
         * Reads name, areaCode, initials in the same order writeToParcel writes them; adding a field
         * needs both sides changed together. (A secondary Parcel constructor would be the one
         * fastjson picks to build the bean from JSON.)
         */
        override fun createFromParcel(parcel: Parcel): CountryBean {
            return CountryBean(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CountryBean?> {
            return arrayOfNulls(size)
        }
    }
}

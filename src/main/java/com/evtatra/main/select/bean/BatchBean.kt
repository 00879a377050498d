/*
 * Holds a space id and an Int type, and can be written to and rebuilt from an Android Parcel
 * through CREATOR.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class BatchBean(
    var spaceId: String? = "",
    var type: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spaceId)
        parcel.writeInt(type)
    }

    class BatchCreator : Parcelable.Creator<BatchBean> {
        override fun createFromParcel(parcel: Parcel): BatchBean {
            // Reads mirror writeToParcel: the String first, then the Int. Changing the order on
            // one side only would misread the data.
            return BatchBean(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BatchBean?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchBean> = BatchCreator()
    }
}

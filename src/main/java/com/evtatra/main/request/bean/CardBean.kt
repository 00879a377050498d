/*
 * Sends a card of optional statistics and five profile strings (email, nickName, spaceId,
 * spaceName, headSculpture) between Android components through a Parcel. Order is the contract:
 * writeToParcel emits a statistics flag, then the nested bean's fields when present, then the five
 * strings, and createFromParcel reads them back in exactly that sequence.
 */
package com.evtatra.main.request.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CardBean(
    val statistics: StatisticsBean? = null,
    val email: String? = null,
    val nickName: String? = null,
    val spaceId: String? = null,
    val spaceName: String? = null,
    val headSculpture: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested bean's own fields
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        parcel.writeString(nickName)
        parcel.writeString(spaceId)
        parcel.writeString(spaceName)
        parcel.writeString(headSculpture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardBean> {
        override fun createFromParcel(parcel: Parcel): CardBean {
            // StatisticsBean is rebuilt by the creator that parcelableCreator finds for it; that
            // creator must read exactly what statistics.writeToParcel wrote, or every string after
            // it is read from the wrong position.
            return CardBean(
                if (parcel.readInt() == 0) null else parcelableCreator<StatisticsBean>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardBean?> {
            return arrayOfNulls(size)
        }
    }
}

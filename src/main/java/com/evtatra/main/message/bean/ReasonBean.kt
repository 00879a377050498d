/*
 * Pairs an id with a reason text and writes both strings to a Parcel, id first, for
 * ReasonBeanCreator to read back.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class ReasonBean(
    var id: String? = "",
    var reason: String? = ""
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonBean> = ReasonBeanCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(reason)
    }

}

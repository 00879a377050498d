/*
 * Restores a ReasonBean by reading two strings from a Parcel in the order they were written: id,
 * then reason.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

class ReasonBeanCreator : Parcelable.Creator<ReasonBean> {
    override fun createFromParcel(source: Parcel): ReasonBean =
        source.run { ReasonBean(this.readString(), this.readString()) }

    override fun newArray(size: Int): Array<out ReasonBean?> = arrayOfNulls(size)
}

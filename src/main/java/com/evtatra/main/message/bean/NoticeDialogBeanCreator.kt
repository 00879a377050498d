/*
 * Rebuilds a NoticeDialogBean from a Parcel by reading its fields back in the order writeToParcel
 * wrote them.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

class NoticeDialogBeanCreator : Parcelable.Creator<NoticeDialogBean> {
    override fun createFromParcel(source: Parcel): NoticeDialogBean =
        source.run {
         NoticeDialogBean(
             this.readString(),
             this.readString(),
             this.readString(),
             this.readInt())
        }

    /**
     * Returns an array of the requested length with every slot null.
     */
    override fun newArray(size: Int): Array<out NoticeDialogBean?> = arrayOfNulls(size)
}

/*
 * Holds three integer marks and passes them through Android parcels as three ints in declaration
 * order. equals and hashCode are written by hand over the same three fields, so equal beans always
 * hash alike.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageMarkBean(
    var dashboardMark: Int = 0,
    var detailMark: Int = 0,
    var interactiveMark: Int = 0,
) : Parcelable {

    /**
     * Example: marks 1, 2, 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = dashboardMark
        result = 31 * result + detailMark
        result = 31 * result + interactiveMark
        return result
    }

    class MarkBeanCreator : Parcelable.Creator<MessageMarkBean> {
        override fun createFromParcel(parcel: Parcel): MessageMarkBean {
            // Arguments evaluate left to right, so the reads fill dashboardMark, detailMark,
            // interactiveMark in the order writeToParcel wrote them.
            return MessageMarkBean(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<MessageMarkBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageMarkBean> = MarkBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageMarkBean) return false

        if (dashboardMark != other.dashboardMark) return false
        if (detailMark != other.detailMark) return false
        if (interactiveMark != other.interactiveMark) return false

        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dashboardMark)
        out.writeInt(detailMark)
        out.writeInt(interactiveMark)
    }

}

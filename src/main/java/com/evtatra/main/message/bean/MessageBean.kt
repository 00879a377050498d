/*
 * Carries one page of message results (page count, total and a nullable list of MessageData) and
 * sends it through an Android Parcel. writeToParcel writes pages, total, a presence flag, then the
 * items, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class MessageBean (
    var pages:Int = 0,
    var total:Int = 0,
    var data: MutableList<MessageData>? = null
        ):Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(pages)
        parcel.writeInt(total)
        val list = data
        // A leading 0 marks a null list; otherwise 1, the size and each item follow
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each item writes its fields inline, with no class header, so the reader must
                // call MessageData.createFromParcel directly rather than readParcelable.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<MessageBean> {
        override fun createFromParcel(parcel: Parcel): MessageBean {
            val pages = parcel.readInt()
            val total = parcel.readInt()
            val list: ArrayList<MessageData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // For example, flag 1 and size 2 make this loop read two MessageData records in a
                // row; a negative size makes ArrayList throw.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(MessageData.createFromParcel(parcel))
                    i++
                }
            }
            // A list written as flag 1 and size 0 comes back empty, not null.
            return MessageBean(pages, total, list)
        }

        override fun newArray(size: Int): Array<MessageBean?> {
            return arrayOfNulls(size)
        }
    }
}

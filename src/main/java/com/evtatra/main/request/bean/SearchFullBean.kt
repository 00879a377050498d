/*
 * Wraps a list of SearchBean results with page and total counts and serializes the whole structure
 * into one Parcel. writeToParcel emits a presence flag, then the list size and each item inline,
 * then pages and total; createFromParcel consumes the same sequence, handing each item to
 * SearchBean.CREATOR.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchFullBean(
    var data: MutableList<SearchBean>? = null,
    var pages: Int,
    var total: Int
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFullBean> = SearchFullParcelCreator()
    }

    class SearchFullParcelCreator : Parcelable.Creator<SearchFullBean> {
        override fun createFromParcel(parcel: Parcel): SearchFullBean {
            // A leading 0 marks a null list; otherwise the size and the items follow
            val list: ArrayList<SearchBean>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // Items sit back to back with no per-item marker, so each SearchBean must consume
                // exactly the two strings it wrote.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(SearchBean.CREATOR.createFromParcel(parcel))
                }
            }
            // Argument order makes the first int after the list pages and the second total.
            return SearchFullBean(
                list,
                parcel.readInt(),
                parcel.readInt()
                )
        }

        override fun newArray(size: Int): Array<SearchFullBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = data
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(pages)
        dest.writeInt(total)
    }
}

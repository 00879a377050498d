/*
 * Holds an id and node name pair that can be written to and restored from a Parcel, and serves as
 * the item type of SearchFullBean's list.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchBean(
    var id: String? = "",
    var nodeName: String? = ""
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchBean> = SearchParcelCreator()
    }

    class SearchParcelCreator : Parcelable.Creator<SearchBean> {
        /**
         * Positional arguments map the first string read to id and the second to nodeName,
         * matching writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): SearchBean {
            return SearchBean(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SearchBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nodeName)
    }
}

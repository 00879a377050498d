/*
 * Holds one node search result with an int nodeType and optional NodeStatistics, parcelled through
 * writeToParcel and rebuilt by CREATOR in the same field order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchNodeBean(
    var id: String? = "",
    var nodeName: String? = "",
    var spaceId: String? = "",
    var uid: String? = "",
    var nodeType: Int = 0,
    var nodeCover: String? = "",
    var statistics: NodeStatistics? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchNodeBean> = object : Parcelable.Creator<SearchNodeBean> {

            override fun createFromParcel(parcel: Parcel): SearchNodeBean {
                val id = parcel.readString()
                val nodeName = parcel.readString()
                val spaceId = parcel.readString()
                val uid = parcel.readString()
                // nodeType is the only int among the leading fields, so it must be read at the
                // position where writeToParcel writes it.
                val nodeType = parcel.readInt()
                val nodeCover = parcel.readString()
                val statistics: NodeStatistics?
                if (parcel.readInt() == 0) {
                    statistics = null
                } else {
                    statistics = NodeStatistics.CREATOR.createFromParcel(parcel)
                }
                return SearchNodeBean(id, nodeName, spaceId, uid, nodeType, nodeCover, statistics)
            }

            override fun newArray(size: Int): Array<SearchNodeBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nodeName)
        parcel.writeString(spaceId)
        parcel.writeString(uid)
        parcel.writeInt(nodeType)
        parcel.writeString(nodeCover)
        // The local copy allows a smart cast after the null check on this mutable property.
        val statistics = this.statistics
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}

/*
 * Writes a trace instance id and an optional list of SpatialPatchListBean nodes into a Parcel;
 * TraceMomentBeanCreator reads them back, so both sides must keep the same field order.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class TraceMomentBean(
    var instanceId: String? = "",
    var nodeList: List<SpatialPatchListBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instanceId)
        val nodeList = this.nodeList
        if (nodeList == null) {
            parcel.writeInt(0)
        } else {
            // presence marker, then the size, then each node
            parcel.writeInt(1)
            parcel.writeInt(nodeList.size)
            for (node in nodeList) {
                // Each node is written inline with no header of its own, so the reader relies on
                // the count; an empty list writes 1 then 0.
                node.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TraceMomentBean> by TraceMomentBeanCreator
}

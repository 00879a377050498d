/*
 * Rebuilds a TraceMomentBean by reading a Parcel in the order writeToParcel wrote it: the id, a
 * presence flag, then a count and that many nodes.
 */
package com.evtatra.main.request.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

object TraceMomentBeanCreator : Parcelable.Creator<TraceMomentBean> {
    override fun createFromParcel(parcel: Parcel): TraceMomentBean {
        val instanceId = parcel.readString()
        val nodeList: ArrayList<SpatialPatchListBean>?
        if (parcel.readInt() == 0) {
            nodeList = null
        } else {
            val size = parcel.readInt()
            nodeList = ArrayList(size)
            for (i in 0 until size) {
                // Each node is read by the Creator that parcelableCreator finds for
                // SpatialPatchListBean.
                nodeList.add(parcelableCreator<SpatialPatchListBean>().createFromParcel(parcel))
            }
        }
        return TraceMomentBean(instanceId, nodeList)
    }

    override fun newArray(size: Int): Array<TraceMomentBean?> {
        return arrayOfNulls(size)
    }
}

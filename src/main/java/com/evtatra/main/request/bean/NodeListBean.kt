package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeListBean(
    var instanceId: String,
    var nodeList: MutableList<NodeBean>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instanceId)
        // Presence flag, then size, then each node
        val list = nodeList
        // A null list writes only a 0 flag, while an empty list writes 1 then size 0, so null and
        // empty survive the round trip as different values.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (node in list) {
                node.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeListBean> {
        // Read here, not in a secondary constructor, which fastjson would pick to build the bean
        // from the server's JSON.
        override fun createFromParcel(parcel: Parcel): NodeListBean {
            return NodeListBean(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the count first, then one NodeBean per slot, matching the size-then-items
                    // layout written below.
                    MutableList(parcel.readInt()) { NodeBean.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<NodeListBean?> {
            return arrayOfNulls(size)
        }
    }
}

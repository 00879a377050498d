package com.evtatra.main.node.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 节点总类
 */
data class NodeBean(
    var data: MutableList<NodeGroupBean>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeBean> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NodeBean> {
        // A 0 marker stands for a null list; otherwise the size follows, then each group (read here, not in a
        // secondary constructor, which fastjson would pick to build the bean from JSON)
        override fun createFromParcel(parcel: Parcel) = NodeBean(
            if (parcel.readInt() == 0) null
            else MutableList(parcel.readInt()) { NodeGroupBean.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<NodeBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes a 1 or 0 presence marker, then the size and each group, in the order createFromParcel
     * reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copy lets the mutable property smart-cast to non-null for the loop.
        val data = data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (group in data) {
                group.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}

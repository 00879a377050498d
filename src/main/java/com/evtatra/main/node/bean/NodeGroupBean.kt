package com.evtatra.main.node.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 组类型，相同组的数据放到一起集合
 */
data class NodeGroupBean(
    var nodeGroupName: String? = "",
    var nodeList: MutableList<NodeItemBean>? = null
) : com.chad.library.adapter.base.entity.MultiItemEntity, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeGroupBean> = GroupParcelCreator()

        /**
         * These serve both as list sizes and as the item types returned by getItemType.
         */
        const val SIZE_ONE = 1
        const val SIZE_TWO = 2
        const val SIZE_THREE = 3
    }

    class GroupParcelCreator : Parcelable.Creator<NodeGroupBean> {
        // A 0 marker stands for a null list; otherwise the size follows, then each item (read here, not in a
        // secondary constructor, which fastjson would pick to build the bean from JSON)
        override fun createFromParcel(parcel: Parcel) = NodeGroupBean(
            parcel.readString(),
            if (parcel.readInt() == 0) null
            else MutableList(parcel.readInt()) { NodeItemBean.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<NodeGroupBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name goes first, then the list marker, matching the read order in
        // createFromParcel; reordering either side corrupts unparcelling.
        parcel.writeString(nodeGroupName)
        val nodeList = nodeList
        if (nodeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nodeList.size)
            for (item in nodeList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Throws if nodeList is null. A size of 1 or 2 is its own type; any other size, including 0 or
     * more than 3, maps to type 3.
     */
    override val itemType: Int get() {
        return when (nodeList!!.size) {
            SIZE_ONE -> SIZE_ONE
            SIZE_TWO -> SIZE_TWO
            else -> SIZE_THREE
        }
    }
}

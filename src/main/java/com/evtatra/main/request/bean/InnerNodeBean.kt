/*
 * Wraps a non-null list of NodeBean for Parcel transport. writeToParcel writes the list size and
 * then each node. InnerNodeBeanCreator reads that count and rebuilds each node through
 * NodeBean.CREATOR, so both sides must keep this count-then-items layout.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class InnerNodeBean(
    /**
     * A list of [NodeBean]
     */
    var nodeList : List<NodeBean>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<InnerNodeBean> = InnerNodeBeanCreator()
    }

    /**
     * Creates [InnerNodeBean] instances from a [Parcel]
     */
    class InnerNodeBeanCreator : Parcelable.Creator<InnerNodeBean> {
        override fun createFromParcel(parcel : Parcel) : InnerNodeBean {
            val list = NodeBean.CREATOR.let { creator ->
                ArrayList<NodeBean>().apply {
                    // repeat passes the iteration index, which always equals the current list
                    // size, so each node is appended in read order; a count of 0 yields an empty
                    // list rather than null.
                    repeat(parcel.readInt()) { element ->
                        add(index = element, creator.createFromParcel(parcel))
                    }
                }
            }
            return InnerNodeBean(nodeList = list)
        }

        override fun newArray(size : Int) : Array<InnerNodeBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel : Parcel, flags : Int) = parcel.run {
        // Write actual size
        writeInt(nodeList.size)
        for (element in nodeList) {
            element.writeToParcel(this, flags)
        }
    }
}

package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @description Data class holding an instance and its list of [NodeBean]
 */
data class DataBean(
    /**
     * @property instanceId identifier of the instance
     */
    var instanceId: String? = "",

    /**
     * It's a timestamp of Long value
     * @property createTime creation time
     */
    var createTime: Long,

    /**
     * @property draft whether this is a draft
     */
    var draft: Boolean,

    /**
     * @property delete whether this is deleted
     */
    var delete: Boolean,

    /**
     * A list of [NodeBean]
     * @property nodeList nodes of this instance
     */
    var nodeList: List<NodeBean>? = null
) : Parcelable {
    /**
     * @property CREATOR allows the creation of an instance from a [Parcel]
     */
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DataBean> = DataBeanCreator()
    }

    /**
     * A class which implements the method of [Parcelable.Creator]
     */
    class DataBeanCreator : Parcelable.Creator<DataBean> {
        /**
         * Fields are read in exactly the order writeToParcel writes them, so any change to one
         * side must be made to the other.
         */
        override fun createFromParcel(parcel : Parcel) : DataBean {
            val instanceId      = parcel.readString()
            val createTime      = parcel.readLong()
            // Booleans travel as ints, with 1 for true and 0 for false; any nonzero value reads
            // back as true.
            val draft           = parcel.readInt() != 0
            val delete          = parcel.readInt() != 0
            // A zero marker means the list was null; otherwise the size and the items follow
            val nodeList        = if (parcel.readInt() != 0)
                                        // Each node is read with NodeBean's own creator, so the
                                        // node layout is set by NodeBean.writeToParcel.
                                        NodeBean.CREATOR.let { creator ->
                                            val size = parcel.readInt()
                                            // The list is sized up front from the count written
                                            // before the items.
                                            ArrayList<NodeBean>(size).apply {
                                                repeat(size) { _ ->
                                                    add(creator.createFromParcel(parcel))
                                                }
                                            }
                                        }
                                  else null
            return DataBean(instanceId, createTime, draft, delete, nodeList)
        }

        override fun newArray(size : Int) : Array<DataBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel : Parcel, flags : Int) = parcel.run {
        writeString(instanceId)
        writeLong(createTime)
        writeInt(if (draft) 1 else 0)
        writeInt(if (delete) 1 else 0)
        // A null list writes only the 0 marker. An empty list writes 1 and then size 0, so it
        // reads back as empty rather than null.
        nodeList?.let { list ->
            writeInt(1)
            writeInt(list.size)
            for (element in list) {
                element.writeToParcel(this, flags)
            }
        } ?: writeInt(0)
    }
}

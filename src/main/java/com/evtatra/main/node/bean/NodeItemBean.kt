package com.evtatra.main.node.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 节点 item 实体类
 */
data class NodeItemBean(
    var id: String? = "",
    var nodeName: String? = "",
    var nodeUrl: String? = "",
    var clientType: Int = 1
) : Parcelable {

    companion object {
        /**
         * Exposed as a static field so Android can find CREATOR when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NodeItemBean> = ItemParcelCreator()
    }

    override fun toString(): String {
        return "NodeItemBean(id=$id, nodeName=$nodeName, nodeUrl=$nodeUrl, clientType=$clientType)"
    }


    class ItemParcelCreator : Parcelable.Creator<NodeItemBean> {
        /**
         * Strings may come back null when null was written, which the nullable fields accept. (Read
         * here, not in a secondary constructor, which fastjson would pick to build the bean from JSON.)
         */
        override fun createFromParcel(parcel: Parcel) = NodeItemBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<NodeItemBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order must stay id, nodeName, nodeUrl, clientType to match createFromParcel,
     * since Parcel values carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nodeName)
        parcel.writeString(nodeUrl)
        parcel.writeInt(clientType)
    }

    override fun describeContents(): Int {
        return 0
    }

}

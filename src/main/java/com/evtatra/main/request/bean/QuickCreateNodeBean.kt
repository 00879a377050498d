/*
 * Carries a link id, the ids and names of a source and a target node, an integer refType and a
 * refId, and makes them parcelable. writeToParcel and createFromParcel must handle the seven
 * values in the same order and with the same types.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class QuickCreateNodeBean(
    var linkId: String? = "",
    var sourceNodeId: String? = "",
    var sourceNodeName: String? = "",
    var targetNodeId: String? = "",
    var targetNodeName: String? = "",
    var refType: Int = 0,
    var refId: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkId)
        out.writeString(sourceNodeId)
        out.writeString(sourceNodeName)
        out.writeString(targetNodeId)
        out.writeString(targetNodeName)
        // refType goes out as an int in the sixth slot, so readInt must sit at the same position
        // or every later read shifts.
        out.writeInt(refType)
        out.writeString(refId)
    }

    class QuickCreateNodeBeanCreator : Parcelable.Creator<QuickCreateNodeBean> {
        override fun createFromParcel(parcel: Parcel): QuickCreateNodeBean {
            return QuickCreateNodeBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<QuickCreateNodeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickCreateNodeBean> = QuickCreateNodeBeanCreator()
    }
}

/*
 * Wraps a list of SpatialPatchListBean and parcels it as a count followed by each item, written by
 * that item's own writeToParcel. MomentBeanCreator reverses this using the creator returned by
 * parcelableCreator.
 */
package com.evtatra.main.request.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MomentBean(
    var spatialPatchList : List<SpatialPatchListBean>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<MomentBean> = MomentBeanCreator()
    }

    class MomentBeanCreator : Parcelable.Creator<MomentBean> {
        override fun createFromParcel(parcel : Parcel) : MomentBean {
            // parcelableCreator supplies the creator for SpatialPatchListBean. That creator must
            // read exactly what element.writeToParcel writes, or every later item in the parcel is
            // misaligned.
            val list = parcelableCreator<SpatialPatchListBean>().let { creator ->
                ArrayList<SpatialPatchListBean>().apply {
                    repeat(parcel.readInt()) { element ->
                        add(index = element, creator.createFromParcel(parcel))
                    }
                }
            }
            return MomentBean(spatialPatchList = list)
        }

        override fun newArray(size : Int) : Array<MomentBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel : Parcel, flags : Int) = parcel.run {
        writeInt(spatialPatchList.size)
        for (element in spatialPatchList) {
            element.writeToParcel(this, flags)
        }
    }
}

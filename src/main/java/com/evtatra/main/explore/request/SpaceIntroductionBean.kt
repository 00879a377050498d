/*
 * Carries a space's names, description, node group names, node and link counts, and an int type,
 * and makes it Parcelable; the creator reads fields back in exactly the order writeToParcel writes
 * them.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class SpaceIntroductionBean(
    var spaceName: String? = "",
    var subName: String? = "",
    var spaceDescription: String? = "",
    var nodeGroupList: MutableList<String>? = null,
    var nodeCount: String? = "0",
    var linkCount: String? = "0",
    var type: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceIntroductionBean> = SpaceIntroductionBeanCreator()
    }

    class SpaceIntroductionBeanCreator : Parcelable.Creator<SpaceIntroductionBean> {
        override fun createFromParcel(parcel: Parcel): SpaceIntroductionBean {
            return SpaceIntroductionBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpaceIntroductionBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, parcelableFlags: Int) {
        out.writeString(spaceName)
        out.writeString(subName)
        out.writeString(spaceDescription)
        out.writeStringList(nodeGroupList)
        // Counts are kept as strings, so they travel with writeString and may be null after a
        // round trip despite the "0" defaults.
        out.writeString(nodeCount)
        out.writeString(linkCount)
        out.writeInt(type)
    }

}

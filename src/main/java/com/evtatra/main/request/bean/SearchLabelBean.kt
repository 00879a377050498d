/*
 * Describes one label search result and round-trips it through an Android Parcel via the CREATOR
 * that the Parcelable contract requires.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * labelOwner is a non-null Int with no default, so it must be given at construction.
 */
data class SearchLabelBean(
    var id: String? = "",
    var nodeId: String? = "",
    var labelName: String? = "",
    var labelOwner: Int,
    var spaceId: String? = "",
    var uid: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchLabelBean> = SearchLabelParcelCreator()
    }

    class SearchLabelParcelCreator : Parcelable.Creator<SearchLabelBean> {
        override fun createFromParcel(parcel: Parcel): SearchLabelBean {
            return SearchLabelBean(
                id = parcel.readString(),
                nodeId = parcel.readString(),
                labelName = parcel.readString(),
                labelOwner = parcel.readInt(),
                spaceId = parcel.readString(),
                uid = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SearchLabelBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes labelOwner as an int between labelName and spaceId, the same slot createFromParcel
     * reads it from; both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nodeId)
        dest.writeString(labelName)
        dest.writeInt(labelOwner)
        dest.writeString(spaceId)
        dest.writeString(uid)
    }
}

/*
 * Carries one article search result and flattens it into an Android Parcel so it can travel
 * between components, rebuilding it through the CREATOR field that the Parcelable contract looks
 * up.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * refType has no default, so every construction must supply it; the string fields are nullable
 * because readString can hand back null.
 */
data class SearchArticleBean(
    var id: String? = "",
    var nodeId: String? = "",
    var nodeName: String? = "",
    var articleContent: String? = "",
    var reduceResource: String? = "",
    var refType: Int,
    var spaceId: String? = "",
    var uid: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArticleBean> = SearchArticleParcelCreator()
    }

    class SearchArticleParcelCreator : Parcelable.Creator<SearchArticleBean> {
        override fun createFromParcel(parcel: Parcel): SearchArticleBean {
            // Reads fields in exactly the order writeToParcel writes them, with refType as the
            // sixth value; reordering either side shifts every later field.
            return SearchArticleBean(
                id = parcel.readString(),
                nodeId = parcel.readString(),
                nodeName = parcel.readString(),
                articleContent = parcel.readString(),
                reduceResource = parcel.readString(),
                refType = parcel.readInt(),
                spaceId = parcel.readString(),
                uid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchArticleBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nodeId)
        dest.writeString(nodeName)
        dest.writeString(articleContent)
        dest.writeString(reduceResource)
        dest.writeInt(refType)
        dest.writeString(spaceId)
        dest.writeString(uid)
    }
}

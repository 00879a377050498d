/*
 * Holds one link search result: the aNid and bNid node fields, their space fields, a refType code,
 * an optional list of SearchArticleBean and optional NodeStatistics. writeToParcel flattens the
 * bean into a Parcel, and CREATOR.createFromParcel rebuilds it by reading back in the same order.
 * Any field added or moved must change both methods together, or every later read shifts.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * refType has no default, so callers must always pass it. The parcel path can restore the string
 * fields as null even though they default to "".
 */
data class SearchLinkBean(
    var id: String? = "",
    var aNid: String? = "",
    var aNodeName: String? = "",
    var aSpaceId: String? = "",
    var aSpaceName: String? = "",
    var bNid: String? = "",
    var bNodeName: String? = "",
    var nodeId: String? = "",
    var refType: Int,
    var spaceId: String? = "",
    var spaceName: String? = "",
    var uid: String? = "",
    var arts: List<SearchArticleBean>? = null,
    var statistics: NodeStatistics? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchLinkBean> = object : Parcelable.Creator<SearchLinkBean> {

            override fun createFromParcel(parcel: Parcel): SearchLinkBean {
                val id = parcel.readString()
                val aNid = parcel.readString()
                val aNodeName = parcel.readString()
                val aSpaceId = parcel.readString()
                val aSpaceName = parcel.readString()
                val bNid = parcel.readString()
                val bNodeName = parcel.readString()
                val nodeId = parcel.readString()
                val refType = parcel.readInt()
                val spaceId = parcel.readString()
                val spaceName = parcel.readString()
                val uid = parcel.readString()
                // A leading 0 marks a null list; otherwise the size follows, then each item
                val arts: ArrayList<SearchArticleBean>?
                if (parcel.readInt() == 0) {
                    arts = null
                } else {
                    // A size of 0 gives an empty list, which stays distinct from the null list
                    // flagged by the leading 0.
                    val size = parcel.readInt()
                    arts = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        // Each article is read with SearchArticleBean's own creator, so its reads
                        // must match its writeToParcel exactly or the statistics flag read next is
                        // misaligned.
                        arts.add(SearchArticleBean.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                val statistics: NodeStatistics?
                if (parcel.readInt() == 0) {
                    statistics = null
                } else {
                    statistics = NodeStatistics.CREATOR.createFromParcel(parcel)
                }
                // Arguments are positional and follow the constructor's declaration order.
                return SearchLinkBean(id, aNid, aNodeName, aSpaceId, aSpaceName, bNid, bNodeName, nodeId, refType, spaceId, spaceName, uid, arts, statistics)
            }

            override fun newArray(size: Int): Array<SearchLinkBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(aNid)
        parcel.writeString(aNodeName)
        parcel.writeString(aSpaceId)
        parcel.writeString(aSpaceName)
        parcel.writeString(bNid)
        parcel.writeString(bNodeName)
        parcel.writeString(nodeId)
        parcel.writeInt(refType)
        parcel.writeString(spaceId)
        parcel.writeString(spaceName)
        parcel.writeString(uid)
        // The local copy lets the null check smart-cast, which a mutable var property does not
        // allow.
        val arts = this.arts
        if (arts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list of 3 articles is written as 1, then 3, then the three article records.
            parcel.writeInt(arts.size)
            for (art in arts) {
                art.writeToParcel(parcel, flags)
            }
        }
        val statistics = this.statistics
        if (statistics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            statistics.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

}

/*
 * Carries jump-target data (article, comment, media, link, node and space fields plus a node path
 * list) across Android components as a Parcelable. writeToParcel writes eight strings and then the
 * list, and createFromParcel reads them back by position in that same sequence, so the two methods
 * must change together.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName: JumpInfoBean
 * @Description 跳转信息
 */
data class JumpInfoBean(
    var articleId :String?="",
    var commentId :String?="",
    var image :String?="",
    var linkId :String?="",
    var nodeId :String?="",
    var nodeName :String?="",
    var spaceId :String?="",
    var video :String?="",
    var nodeAxis:List<String>?=null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleId)
        parcel.writeString(commentId)
        parcel.writeString(image)
        parcel.writeString(linkId)
        parcel.writeString(nodeId)
        parcel.writeString(nodeName)
        parcel.writeString(spaceId)
        parcel.writeString(video)
        // The list goes last and uses writeStringList, so a null nodeAxis comes back as null
        // rather than as an empty list.
        parcel.writeStringList(nodeAxis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JumpInfoBean> {
        override fun createFromParcel(parcel: Parcel): JumpInfoBean {
            return JumpInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<JumpInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}

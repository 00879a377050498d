/*
 * Holds eleven integer counters, each defaulting to zero. The counters are flattened into a Parcel
 * as eleven ints and rebuilt through CREATOR and the Parcel constructor.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class NodeStatistics(
    var audioCount: Int = 0,
    var imageCount: Int = 0,
    var videoCount: Int = 0,
    var linkCount: Int = 0,
    var artCount: Int = 0,
    var linkedCount: Int = 0,
    var labelCount: Int = 0,
    var commentCount: Int = 0,
    var clonedCount: Int = 0,
    var innerLinkCount: Int = 0,
    var outerLinkCount: Int = 0
) : Parcelable {
    /**
     * Purely positional: the nth readInt fills the nth constructor parameter and must match the
     * nth writeInt below. Adding or reordering a counter in one place without the other shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Writes no tags or lengths, so the parcel holds only the eleven ints in declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(audioCount)
        parcel.writeInt(imageCount)
        parcel.writeInt(videoCount)
        parcel.writeInt(linkCount)
        parcel.writeInt(artCount)
        parcel.writeInt(linkedCount)
        parcel.writeInt(labelCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(clonedCount)
        parcel.writeInt(innerLinkCount)
        parcel.writeInt(outerLinkCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeStatistics> {
        override fun createFromParcel(parcel: Parcel): NodeStatistics {
            return NodeStatistics(parcel)
        }

        override fun newArray(size: Int): Array<NodeStatistics?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an id, source and target node names, optional art and label lists and an own value, and
 * moves them through Android parcels. writeToParcel writes the fields in a fixed order and
 * LinkBeanCreator reads them back in exactly that order, so any added or moved field must change
 * both together. Each list is written as a presence int, then its size, then its items.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MessageLinkBean(
    //id
    var id: String? = "",
    //上游
    var sourceNodeName: String? = "",
    //下游
    var targetNodeName: String? = "",
    var art: List<Art>? = null,
    var label: List<Label>? = null,
    var own: Int = 0,
) : Parcelable {

    class LinkBeanCreator : Parcelable.Creator<MessageLinkBean> {
        override fun createFromParcel(parcel: Parcel): MessageLinkBean {
            val id = parcel.readString()
            val sourceNodeName = parcel.readString()
            val targetNodeName = parcel.readString()
            // Each list is preceded by a presence flag and its size
            val art: ArrayList<Art>? = if (parcel.readInt() == 0) {
                null
            } else {
                // Only flag 1 reaches here, so a list written as empty (flag 1, size 0) comes back
                // as an empty list, not null, and the two cases stay distinct.
                val size = parcel.readInt()
                val list = ArrayList<Art>(size)
                for (i in 0 until size) {
                    // Art is read through the creator found by parcelableCreator while Label uses
                    // its CREATOR; each item must read exactly what its writeToParcel wrote, or
                    // every later field shifts.
                    list.add(parcelableCreator<Art>().createFromParcel(parcel))
                }
                list
            }
            val label: ArrayList<Label>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Label>(size)
                for (i in 0 until size) {
                    list.add(Label.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Read last because writeToParcel writes it last.
            val own = parcel.readInt()
            return MessageLinkBean(id, sourceNodeName, targetNodeName, art, label, own)
        }

        override fun newArray(size: Int): Array<MessageLinkBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageLinkBean> = LinkBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(sourceNodeName)
        out.writeString(targetNodeName)
        // Copied to a local so the null check smart-casts; a var property cannot be smart-cast
        // directly.
        val art = this.art
        if (art == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(art.size)
            for (item in art) {
                item.writeToParcel(out, flags)
            }
        }
        val label = this.label
        if (label == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(label.size)
            for (item in label) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeInt(own)
    }
}

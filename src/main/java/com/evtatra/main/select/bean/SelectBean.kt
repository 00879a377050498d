/*
 * Groups three lists (banners, recommendations and friends) with a select-all flag, and serialises
 * them into a Parcel for passing between components. writeToParcel writes each list in turn, with
 * each item written by its own writeToParcel, and selectedAll goes last. createFromParcel reads
 * the same sequence and rebuilds each item through its type's CREATOR. The order of the three
 * sections, and the item formats of BannerBean, RecommendBean and FriendBean, must match on both
 * sides.
 */
package com.evtatra.main.select.bean

import android.os.Parcel
import android.os.Parcelable

data class SelectBean(
    var theme: List<BannerBean>? = null,
    var rec: List<RecommendBean>? = null,
    var friend: List<FriendBean>? = null,
    var selectedAll: Boolean = true
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and its items
        val theme = this.theme
        if (theme == null) {
            // A null list writes only the 0 flag with no size, so it comes back as null; an empty
            // list writes 1 then 0 and comes back empty.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(theme.size)
            for (item in theme) {
                // Items are written inline without any class marker, so the reader must already
                // know the item type and call its CREATOR directly.
                item.writeToParcel(parcel, flags)
            }
        }
        val rec = this.rec
        if (rec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rec.size)
            for (item in rec) {
                item.writeToParcel(parcel, flags)
            }
        }
        val friend = this.friend
        if (friend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(friend.size)
            for (item in friend) {
                item.writeToParcel(parcel, flags)
            }
        }
        // Written after all three lists, so it can only be read once every item has been consumed.
        parcel.writeInt(if (selectedAll) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectBean> {
        override fun createFromParcel(parcel: Parcel): SelectBean {
            // A 0 flag means the list was null; any other value is followed by a size and that
            // many items.
            val theme: ArrayList<BannerBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<BannerBean>(size)
                var i = 0
                // Loops exactly size times; for example, a size of 3 reads three consecutive
                // BannerBean records before the rec section starts.
                while (i != size) {
                    list.add(BannerBean.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            val rec: ArrayList<RecommendBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RecommendBean>(size)
                var i = 0
                while (i != size) {
                    list.add(RecommendBean.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            val friend: ArrayList<FriendBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<FriendBean>(size)
                var i = 0
                while (i != size) {
                    list.add(FriendBean.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            return SelectBean(
                theme,
                rec,
                friend,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectBean?> {
            return arrayOfNulls(size)
        }
    }
}

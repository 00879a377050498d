/*
 * Bundles an optional title and poster for passing through an Android Parcel, writing each as an
 * int presence flag followed, when that flag is 1, by the object's own parcel data.
 */
package com.evtatra.main.share.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareBean(val title: NormalBean? = null, val poster: PosterBean? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); title.writeToParcel(parcel, flags)
        }

        if (poster == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); poster.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareBean> = ShareBeanCreator()
    }

    @Suppress("CREATOR_MISSING_ON_PARCELABLE")
    class ShareBeanCreator : Parcelable.Creator<ShareBean> {
        /**
         * Reads the title flag and any title data before the poster flag, mirroring writeToParcel;
         * for example, a null title with a set poster reads 0, then 1 and the poster's fields.
         */
        override fun createFromParcel(parcel: Parcel) = ShareBean(
            if (parcel.readInt() == 0) null else NormalBean.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) PosterBean.CREATOR.createFromParcel(parcel) else null
        )

        @Suppress("CREATOR_MISSING_ON_PARCELABLE")
        override fun newArray(size: Int) = arrayOfNulls<ShareBean>(size)
    }
}

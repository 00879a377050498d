/*
 * Wraps a single nullable token string and makes it parcelable: writeToParcel writes the token,
 * and CREATOR's creator reads it back into a new instance.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class QiniuBean(
    var token: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }

    class QiniuBeanCreator : Parcelable.Creator<QiniuBean> {
        override fun createFromParcel(parcel: Parcel): QiniuBean {
            return QiniuBean(parcel.readString())
        }

        override fun newArray(size: Int): Array<QiniuBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QiniuBean> = QiniuBeanCreator()
    }
}

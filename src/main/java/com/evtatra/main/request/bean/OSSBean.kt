/*
 * Holds nine nullable string settings (keys, token, bucket, endpoint, folder, region, scheme,
 * host) and lets them pass through a Parcel. writeToParcel writes the fields in declaration order,
 * and CREATOR's creator reads them back by position into the constructor, so both lists must stay
 * aligned.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class OSSBean(
    var accessKeyId: String? = "",
    var accessKeySecret: String? = "",
    var securityToken: String? = "",
    var bucket: String? = "",
    var endpoint: String? = "",
    var userFolder: String? = "",
    var region: String? = "",
    var scheme: String? = "",
    var host: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and comes back as null, not as the empty default.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessKeyId)
        out.writeString(accessKeySecret)
        out.writeString(securityToken)
        out.writeString(bucket)
        out.writeString(endpoint)
        out.writeString(userFolder)
        out.writeString(region)
        out.writeString(scheme)
        out.writeString(host)
    }

    class OSSBeanCreator : Parcelable.Creator<OSSBean> {
        override fun createFromParcel(parcel: Parcel): OSSBean {
            // Reads are positional: the nth readString fills the nth constructor parameter,
            // matching the nth writeString above.
            return OSSBean(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OSSBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OSSBean> = OSSBeanCreator()
    }
}

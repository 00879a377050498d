/*
 * Carries a verification code, its receiving account, its country code and the func and way
 * integers between Android components through a Parcel. Both sides keep one fixed order, three
 * strings then func and way.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class CodeInfo(
    /**
     * 接收验证码的账号
     */
    var account: String? = "",
    /**
     * 验证码code
     */
    var code: String? = "",
    var countryCode: String? = "",
    /**
     * 验证码传入的方法
     */
    var func: Int = 0,
    /**
     * 验证码所属的方式
     */
    var way: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(code)
        parcel.writeString(countryCode)
        parcel.writeInt(func)
        parcel.writeInt(way)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CodeInfo> {
        /**
         * A string that was written as null comes back null from readString, not as the empty
         * default that the constructor declares.
         */
        override fun createFromParcel(parcel: Parcel): CodeInfo {
            return CodeInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}

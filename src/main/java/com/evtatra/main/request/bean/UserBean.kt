/*
 * Holds a user's account profile, login credentials, binding flags and status codes, and lets
 * Android pass it between components as a Parcel. writeToParcel writes every field in constructor
 * order, and CREATOR reads them back in that same order, passing them to the constructor by
 * position. Adding, removing or reordering a field therefore means changing both sequences
 * together.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Nullable strings default to "", but a null written to a Parcel reads back as null, so a restored
 * copy can hold null where a freshly built one holds "".
 */
data class UserBean(
    var email: String? = "",
    var id: String? = "",
    var nickName: String? = "",
    var password: String? = "",
    var token: String? = "",
    var userNum: Int = 0,
    var mobile: String? = "",
    var facebook: String? = "",
    var bindMobile: Int = 0,
    var countryCode: String? = "",
    var wxId: String? = "",
    var spaceId: String? = "",
    var bindWeiXin: Int = 0,
    var bindFacebook: Int = 0,
    var bindEmail: Int = 0,
    var subjectType: Int = 1,
    var register: Int = 0,
    var isTerminateCancel: Int = 0,
    var registerFrom: Int = 0,
    var isForbidden: String? = "",
    var isFriend: Boolean = false,
    var headSculpture: String? = "",
    var unionId: String? = "",
    var isFirstLoginIn: Int = 0,
    var inOrOut: Int = 0
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(email)
        writeString(id)
        writeString(nickName)
        writeString(password)
        writeString(token)
        writeInt(userNum)
        writeString(mobile)
        writeString(facebook)
        writeInt(bindMobile)
        writeString(countryCode)
        writeString(wxId)
        writeString(spaceId)
        writeInt(bindWeiXin)
        writeInt(bindFacebook)
        writeInt(bindEmail)
        writeInt(subjectType)
        writeInt(register)
        writeInt(isTerminateCancel)
        writeInt(registerFrom)
        writeString(isForbidden)
        // isFriend travels as an int, 1 or 0. createFromParcel turns it back with readInt() != 0,
        // so any non-zero value restores as true.
        writeInt(if (isFriend) 1 else 0)
        writeString(headSculpture)
        writeString(unionId)
        writeInt(isFirstLoginIn)
        writeInt(inOrOut)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBean> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                UserBean(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString(),
                    readInt() != 0,
                    readString(),
                    readString(),
                    readInt(),
                    readInt()
                )
            }

            // Returns an array of nulls of the requested size, for the caller to fill.
            override fun newArray(size: Int) = arrayOfNulls<UserBean>(size)
        }
    }
}

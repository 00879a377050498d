/*
 * Holds a language display name, a language tag and an integer code, parcelled as two strings
 * followed by an int that LanguageBeanCreator reads back in the same order. The "English" and "en"
 * defaults apply only to direct construction; a null read from a Parcel stays null.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

data class LanguageBean(
    var languageName : String? = "English",

    var language : String? = "en",

    var code : Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<LanguageBean> = LanguageBeanCreator()
    }

    class LanguageBeanCreator : Parcelable.Creator<LanguageBean> {
        override fun createFromParcel(parcel : Parcel) : LanguageBean {
            return LanguageBean(
                parcel.readString(), parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(size : Int) : Array<LanguageBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel : Parcel, flags : Int) = parcel.run {
        writeString(languageName)
        writeString(language)
        writeInt(code)
    }
}

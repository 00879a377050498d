/*
 * Holds one notice's id, theme, content and language code, and flattens them into a Parcel so the
 * bean can pass between Android components.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

data class NoticeDialogBean(
    var announcementId:String? = "",
    var themeText:String? = "",
    var contentText:String? = "",
    var languageType:Int = 0
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeDialogBean> = NoticeDialogBeanCreator()
    }

    override fun describeContents() = 0

    /**
     * Writes three strings and then an int; NoticeDialogBeanCreator reads them in this order, so
     * the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(announcementId)
        dest.writeString(themeText)
        dest.writeString(contentText)
        dest.writeInt(languageType)
    }

}

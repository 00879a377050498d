/*
 * Carries one notice record, with text, integer codes, string lists and nested beans, and flattens
 * it by hand into an Android Parcel. writeToParcel writes the fields in constructor order and uses
 * a 0/1 presence flag for each nullable nested value, and CREATOR reads them back in the same
 * order. The nested JumpInfoBean and NoticeDialogBean records are written through their own
 * writeToParcel and rebuilt through their CREATORs, so their formats must match on both sides too.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM.
 */
data class NoticeData(
    var appealId: String? = "",
    var appealContent: String? = "",
    var appealUser: String? = "",
    var auditId: String? = "",
    var auditType: Int = 0,
    var auditTypeDesc: String? = "",
    var content: String? = "",
    var contentId: String? = "",
    var createTimeFormat: String? = "",
    var currentStatus: String? = "",
    var isAppeal: Int = 0,
    var isHighlight: Int = 0,
    var notifyId: String? = "",
    var readType: Int = 0,
    var subjectType: Int = 0,
    var violationDesc: List<String>? = null,
    var violation: List<String>? = null,
    var jumpInfo: JumpInfoBean? = null,
    var currentStatusType: Int = 0,
    var contentDataList: List<NoticeDialogBean>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appealId)
        parcel.writeString(appealContent)
        parcel.writeString(appealUser)
        parcel.writeString(auditId)
        parcel.writeInt(auditType)
        parcel.writeString(auditTypeDesc)
        parcel.writeString(content)
        parcel.writeString(contentId)
        parcel.writeString(createTimeFormat)
        parcel.writeString(currentStatus)
        parcel.writeInt(isAppeal)
        parcel.writeInt(isHighlight)
        parcel.writeString(notifyId)
        parcel.writeInt(readType)
        parcel.writeInt(subjectType)
        // A null list is marked in the parcel and read back as null by createStringArrayList, so
        // null and empty lists stay distinct.
        parcel.writeStringList(violationDesc)
        parcel.writeStringList(violation)
        // A leading 0/1 flag marks absence, because JumpInfoBean is written inline rather than
        // through writeParcelable; createFromParcel reads this flag before deciding to call
        // JumpInfoBean.CREATOR.
        if (jumpInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The safe call is needed because a mutable property cannot be smart-cast after the
            // null check.
            jumpInfo?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(currentStatusType)
        // The local copy allows a smart cast and keeps size and forEach working on the same list
        // that was null-checked.
        val contentDataList = contentDataList
        if (contentDataList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader knows how many to read: a list of
            // 3 writes 1, 3 and then three beans, while an empty list writes 1, 0 and comes back
            // empty, not null.
            parcel.writeInt(contentDataList.size)
            contentDataList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returns 0 because this object declares no special contents, such as file descriptors, to the
     * parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeData> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; reordering, adding or removing
         * a field on one side only shifts every later read and corrupts the object. (Read here, not
         * in a secondary constructor, which fastjson would pick to build the bean from JSON.)
         */
        override fun createFromParcel(parcel: Parcel): NoticeData {
            return NoticeData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else JumpInfoBean.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // Element count followed by the elements themselves
                    val size = parcel.readInt()
                    // The list is presized from the count that was written before the elements.
                    val list = ArrayList<NoticeDialogBean>(size)
                    for (i in 0 until size) list.add(NoticeDialogBean.CREATOR.createFromParcel(parcel))
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<NoticeData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one stored resource, with ids, audit status, name, cover, storage key and location,
 * size and time length, and writes all twelve fields to a Parcel in a fixed order that
 * ResourceBeanCreator mirrors.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * resourceSize has no default, so every construction must pass it, and Kotlin generates no
 * no-argument constructor for this class.
 */
data class ResourceBean(
    var id: String? = "",
    var auditStatus: Int = 0,
    var cover: String? = "",
    var refId: String? = "",
    var refType: Int = 0,
    var resourceName: String? = "",
    var resourceSize: Int,
    var resourceType: Int = 0,
    var storageKey: String? = "",
    var storageLocation: String? = "",
    var timeLength: Int = 0,
    var spaceId: String? = ""
):Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceBean> = ResourceBeanCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(auditStatus)
        dest.writeString(cover)
        dest.writeString(refId)
        dest.writeInt(refType)
        dest.writeString(resourceName)
        dest.writeInt(resourceSize)
        dest.writeInt(resourceType)
        dest.writeString(storageKey)
        dest.writeString(storageLocation)
        dest.writeInt(timeLength)
        dest.writeString(spaceId)
    }

}

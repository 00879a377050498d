/*
 * Reads a ResourceBean back from a Parcel, taking its twelve values by position in the exact
 * sequence writeToParcel used.
 */
package com.evtatra.main.message.bean

import android.os.Parcel
import android.os.Parcelable

class ResourceBeanCreator : Parcelable.Creator<ResourceBean>{
    /**
     * Ints and strings alternate unevenly here, so moving one read without the matching write
     * shifts every later value into the wrong field.
     */
    override fun createFromParcel(source: Parcel): ResourceBean =
        source.run { ResourceBean(
            this.readString(),
            this.readInt(),
            this.readString(),
            this.readString(),
            this.readInt(),
            this.readString(),
            this.readInt(),
            this.readInt(),
            this.readString(),
            this.readString(),
            this.readInt(),
            this.readString()
        ) }

    override fun newArray(size: Int): Array<out ResourceBean?> = arrayOfNulls(size)
}

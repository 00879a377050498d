package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A class which stores the black and white icon lists
 *
 * @property black Black icon entries
 * @property white White icon entries
 */
data class IconBean(
    val black : List<String>? = null,

    val white : List<String>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<IconBean> = IconBeanCreator()
    }

    class IconBeanCreator : Parcelable.Creator<IconBean> {
        /**
         * The two lists are read in the order black, then white, to match writeToParcel. A null
         * list is restored as null rather than empty.
         */
        override fun createFromParcel(parcel : Parcel) : IconBean {
            return IconBean(
                parcel.createStringArrayList(), parcel.createStringArrayList()
            )
        }

        override fun newArray(size : Int) : Array<IconBean?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel : Parcel, flags : Int) = parcel.run {
        writeStringList(black)
        writeStringList(white)
    }
}

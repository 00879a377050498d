/*
 * Moves two ints, type and bgColor, through a Parcel. writeToParcel writes type and then bgColor,
 * and the creator reads them back in that order.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class ExploreEmptyBean(
        var type: Int = 0,
        var bgColor: Int = 0
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExploreEmptyBean> = ExploreEmptyBeanCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
    writeInt(type)
    writeInt(bgColor)
  }


  class ExploreEmptyBeanCreator : Parcelable.Creator<ExploreEmptyBean> {
    /**
     * Kotlin evaluates arguments left to right, so the first readInt fills type and the second
     * fills bgColor, matching the write order.
     */
    override fun createFromParcel(p: Parcel) = ExploreEmptyBean(p.readInt(), p.readInt())
    override fun newArray(size: Int): Array<ExploreEmptyBean?> = arrayOfNulls(size)
  }
}

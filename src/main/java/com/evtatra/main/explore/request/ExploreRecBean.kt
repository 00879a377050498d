/*
 * Moves a nullable spaceId and an int type through a Parcel. ExploreRecBeanCreator reads them back
 * in the same order they are written.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class ExploreRecBean(var spaceId: String? = "",
                          var type: Int = 0) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ExploreRecBean> = ExploreRecBeanCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
    writeString(spaceId)
    writeInt(type)
  }


  class ExploreRecBeanCreator : Parcelable.Creator<ExploreRecBean> {
    /**
     * A null spaceId comes back as null, not as the "" default, because that default applies only
     * when the argument is omitted.
     */
    override fun createFromParcel(p: Parcel) = ExploreRecBean(p.readString(), p.readInt())
    override fun newArray(size: Int): Array<ExploreRecBean?> = arrayOfNulls(size)
  }
}

/*
 * Carries one comment's data (author, text, time, like count and like state, status) across
 * Android Parcels. writeToParcel writes the ten fields in constructor order, and CREATOR, a
 * CommentBeanCreator, reads them back in that same order to rebuild the object.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable

data class CommentBean(var headSculpture: String? = "",
                       var alreadyLike: Int,
                       var commentStatus: Int,
                       var commentTime: String,
                       var content: String? = "",
                       var domainId: String? = "",
                       var id: String? = "",
                       var likeNum: Int,
                       var userId: String,
                       var userName: String? = ""
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CommentBean> = CommentBeanCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * This write order is the parcel layout. It must match the argument order in CommentBeanCreator
   * exactly, or values shift into the wrong fields.
   */
  override fun writeToParcel(p: Parcel, flags: Int) {
    p.writeString(headSculpture)
    p.writeInt(alreadyLike)
    p.writeInt(commentStatus)
    p.writeString(commentTime)
    p.writeString(content)
    p.writeString(domainId)
    p.writeString(id)
    p.writeInt(likeNum)
    p.writeString(userId)
    p.writeString(userName)
  }


  class CommentBeanCreator : Parcelable.Creator<CommentBean> {
    /**
     * commentTime and userId are non-null properties, so writeToParcel never writes null for them,
     * and these !! reads succeed on parcels it produced.
     */
    override fun createFromParcel(parcel: Parcel) = CommentBean(
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString(),
    )
    override fun newArray(size: Int): Array<CommentBean?> = arrayOfNulls(size)
  }
}

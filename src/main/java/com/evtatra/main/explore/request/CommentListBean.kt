/*
 * Carries one page of comments, plus the paging values hasNext, pages and total, through a Parcel.
 * The list is written as a presence flag, then its size, then each item via
 * CommentBean.writeToParcel. The creator reads back the flag, size and items before the three
 * scalar fields.
 */
package com.evtatra.main.explore.request

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CommentListBean(var data: List<CommentBean>? = null,
                           var hasNext: Boolean,
                           var pages: Int,
                           var total: String) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CommentListBean> = CommentListBeanCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(p: Parcel, flags: Int) {
    // 0 marks a null list; otherwise 1, the size, then each item
    val list = data
    if (list == null) {
      p.writeInt(0)
    } else {
      p.writeInt(1)
      p.writeInt(list.size)
      list.forEach { s -> s.writeToParcel(p, flags) }
    }
    p.writeInt(if (hasNext) 1 else 0)
    p.writeInt(pages)
    p.writeString(total)
  }


  class CommentListBeanCreator : Parcelable.Creator<CommentListBean> {
    override fun createFromParcel(p: Parcel): CommentListBean {
      // An empty list is written as 1 then 0, so it comes back empty rather than null. For
      // example, two items are written as 1, 2, item, item.
      val list: ArrayList<CommentBean>? = if (p.readInt() == 0) {
        null
      } else {
        val size = p.readInt()
        ArrayList<CommentBean>(size).apply {
          var i = 0
          while (i != size) {
            // CommentBean.CREATOR consumes exactly the fields that CommentBean.writeToParcel
            // wrote, which leaves the parcel at the start of the next item.
            add(CommentBean.CREATOR.createFromParcel(p))
            i++
          }
        }
      }
      // hasNext travels as an int, and any non-zero value reads back as true.
      val hasNext = p.readInt() != 0
      val pages = p.readInt()
      val total = p.readString()!!
      return CommentListBean(list, hasNext, pages, total)
    }
    override fun newArray(size: Int): Array<CommentListBean?> = arrayOfNulls(size)
  }
}

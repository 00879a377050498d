/*
 * Carries one page of a multi-category search result, with per-category totals, a session id and
 * six optional result lists, across Android Parcel boundaries. writeToParcel writes the scalar
 * fields first and then each list in a fixed order. CREATOR.createFromParcel reads them back in
 * exactly that order and rebuilds the object through the primary constructor. Each list element is
 * encoded and decoded by its own type's writeToParcel and CREATOR. Both sides must change
 * together, because adding, dropping or reordering one field shifts every later read.
 */
package com.evtatra.main.request.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * rowNumber defaults to 12, while the totals default to 0 and the lists to null. The totals are
 * separate fields and are not computed from list sizes, so a total can differ from the size of its
 * list.
 */
data class MultiSearchBean(
    // 当前页返回结果数
    var rowNumber: Int = 12,
    // 节点总数量
    var nodeTotal: Int = 0,
    // 帖子总数量
    var artTotal: Int = 0,
    // 标签节点总数量
    var labelTotal: Int = 0,
    // 站内链接总数量
    var innerLinkTotal: Int = 0,
    // 站外链接总数量
    var outerLinkTotal: Int = 0,
    // 全部链接总数量
    var linkTotal: Int = 0,
    // 搜索session id
    var sessionId: String? = "",
    var node: MutableList<SearchNodeBean>? = null,
    var arts: MutableList<SearchArticleBean>? = null,
    // 标签列表
    var label: MutableList<SearchLabelBean>? = null,
    // 全部链接(包含站内、站外)
    var link: MutableList<SearchLinkBean>? = null,
    // 站内链接
    var innerLink: MutableList<SearchLinkBean>? = null,
    // 站外链接
    var outerLink: MutableList<SearchLinkBean>? = null,
) : Parcelable {
    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order below is the contract that createFromParcel reads against, field by field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rowNumber)
        out.writeInt(nodeTotal)
        out.writeInt(artTotal)
        out.writeInt(labelTotal)
        out.writeInt(innerLinkTotal)
        out.writeInt(outerLinkTotal)
        out.writeInt(linkTotal)
        // writeString accepts null, and a null sessionId reads back as null rather than as an
        // empty string.
        out.writeString(sessionId)
        // each list: presence flag, then size, then the items
        if (node == null) {
            // Only the flag is written here, so null and empty lists stay distinct: null writes 0,
            // while an empty list writes 1 and then size 0.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because node is a mutable property, which a smart cast cannot
            // narrow.
            out.writeInt(node!!.size)
            // Each element's fields follow the size directly, so the reader must consume exactly
            // the same fields per element.
            node!!.forEach { it.writeToParcel(out, flags) }
        }
        if (arts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arts!!.size)
            arts!!.forEach { it.writeToParcel(out, flags) }
        }
        if (label == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(label!!.size)
            label!!.forEach { it.writeToParcel(out, flags) }
        }
        // link, innerLink and outerLink all hold SearchLinkBean. Reordering them would still parse
        // but would put items into the wrong list.
        if (link == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(link!!.size)
            link!!.forEach { it.writeToParcel(out, flags) }
        }
        if (innerLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(innerLink!!.size)
            innerLink!!.forEach { it.writeToParcel(out, flags) }
        }
        if (outerLink == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(outerLink!!.size)
            outerLink!!.forEach { it.writeToParcel(out, flags) }
        }
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable contract
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<MultiSearchBean> {
        override fun createFromParcel(parcel: Parcel): MultiSearchBean {
            val rowNumber = parcel.readInt()
            val nodeTotal = parcel.readInt()
            val artTotal = parcel.readInt()
            val labelTotal = parcel.readInt()
            val innerLinkTotal = parcel.readInt()
            val outerLinkTotal = parcel.readInt()
            val linkTotal = parcel.readInt()
            val sessionId = parcel.readString()
            var node: MutableList<SearchNodeBean>? = null
            var arts: MutableList<SearchArticleBean>? = null
            var label: MutableList<SearchLabelBean>? = null
            var link: MutableList<SearchLinkBean>? = null
            var innerLink: MutableList<SearchLinkBean>? = null
            var outerLink: MutableList<SearchLinkBean>? = null
            // A nonzero flag is followed by a size. For example, flag 1 and size 2 read two
            // SearchNodeBean entries, and size 0 yields an empty list. Flag 0 leaves node null and
            // reads no size.
            if (parcel.readInt() != 0) {
                node = mutableListOf()
                repeat(parcel.readInt()) {
                    node.add(SearchNodeBean.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() != 0) {
                arts = mutableListOf()
                repeat(parcel.readInt()) {
                    arts.add(SearchArticleBean.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() != 0) {
                label = mutableListOf()
                repeat(parcel.readInt()) {
                    label.add(SearchLabelBean.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() != 0) {
                link = mutableListOf()
                repeat(parcel.readInt()) {
                    link.add(SearchLinkBean.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() != 0) {
                innerLink = mutableListOf()
                repeat(parcel.readInt()) {
                    innerLink.add(SearchLinkBean.CREATOR.createFromParcel(parcel))
                }
            }
            if (parcel.readInt() != 0) {
                outerLink = mutableListOf()
                repeat(parcel.readInt()) {
                    outerLink.add(SearchLinkBean.CREATOR.createFromParcel(parcel))
                }
            }
            // Positional arguments follow the constructor's declaration order, which matches the
            // read order above.
            return MultiSearchBean(
                rowNumber, nodeTotal, artTotal, labelTotal, innerLinkTotal,
                outerLinkTotal, linkTotal, sessionId, node, arts, label, link, innerLink, outerLink
            )
        }

        /**
         * Returns an array filled with nulls for the platform to populate.
         */
        override fun newArray(size: Int): Array<MultiSearchBean?> {
            return arrayOfNulls(size)
        }
    }
}

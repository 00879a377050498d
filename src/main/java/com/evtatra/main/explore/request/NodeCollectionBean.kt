/*
 * Parcelable data for a node collection that nests NodeGroupBean items, whose list defaults to
 * null rather than empty.
 */
package com.evtatra.main.explore.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NodeCollectionBean(
    var id: Long = 0L,
    var describe: String? = "",
    var nodeCollectionName: String? = "",
    var nodeGroupList: List<NodeGroupBean>? = null
): Parcelable

/*
 * Parcelable data for one node group, nested in NodeCollectionBean.nodeGroupList; both ids default
 * to 0L.
 */
package com.evtatra.main.explore.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NodeGroupBean(
    var id: Long = 0L,
    var nodeCollectionId: Long = 0L,
    var nodeGroupName: String? = ""
):Parcelable

package com.evtatra.main.theme.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 节点组
 */
@Parcelize
data class NodeGroup(
    var nodeGroupName:String?=""
):Parcelable

package com.evtatra.main.request.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 空间贴列表 */
@Parcelize
data class SpatialPatchListBean(
        var artItem: MutableList<ArtItem>? = null,
        var id: String? = "",
        var linkContent: String? = "",   //关联的内容
        var nodeLabel: MutableList<String>? = null,  //节点标签
        var nodeName: String? = "",  //节点名称
        var hasRepeatName: Boolean = false,  //是否存在重复名称
        var delete : Boolean = false,  //是否删除
): Parcelable

package com.evtatra.main.explore.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/***
 * 简介
 */
@Parcelize
data class IntroductionBean(
    var id: String? = "",
    var spaceDes: String? = "",//空间描述
    var spaceName: String? = "",//空间名称
    var spaceType: Int = 1,//空间类型
    var nodeCollection: List<NodeCollectionBean>? = null,//节点集合
    var statisticsInfo: List<Statistics>,//统计信息
    var display: Boolean = false,//是否显示空间
):Parcelable

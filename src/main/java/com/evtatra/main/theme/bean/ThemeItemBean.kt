/*
 * A single theme entry that can be parcelled. Its strings default to empty, its group list to null
 * and its selection to false.
 */
package com.evtatra.main.theme.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThemeItemBean(
    /**
     * 主题id
     */
    var id:String?="",
    /**
     * 主题描述
     */
    var describe:String?="",
    /**
     * 节点组合名称
     */
    var nodeCollectionName:String?="",
    /**
     * 图片
     */
    var image:String?="",
    /**
     * 是否选中
     */
    var isSelected:Boolean=false,
    /**
     * 节点列表
     */
    var nodeGroupList:List<NodeGroup>?=null
):Parcelable

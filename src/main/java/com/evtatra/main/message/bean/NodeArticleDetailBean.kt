/*
 * Holds one article's details as a Parcelable bean, so it can travel between Android components;
 * string ids default to empty strings, while the four lists default to null.
 */
package com.evtatra.main.message.bean

import android.os.Parcelable
import com.evtatra.main.explore.request.NodeDetailsBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class NodeArticleDetailBean(
    var id: String? = "", /*主键id*/
    var articleContent: String? = "", /*动态的内容*/
    var own: Boolean = false, /*是不是自己*/
    var refId: String? = "", /*关联id*/
    var refType: Int = 0, /*目标数据源类型*/
    var spaceId: String? = "", /*空间id*/

    var label: List<Label>? = null, /*标签集合*/
    var node: List<NodeBean>? = null, /*节点集合*/
    var resources: List<ResourceBean>? = null, /*动态资源集合*/
    var cloneInfo: List<NodeDetailsBean.CloneInfo>? = null /*克隆信息集合*/
) : Parcelable

package com.evtatra.main.request.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 数据统计 */
@Parcelize
data class StatisticsBean(
        var audioCount: Int = 0,
        var imageCount: Int = 0,
        var innerLinkCount: Int = 0,
        var linkCount: Int = 0,
        var nodeCount: Int = 0,
        var outerLinkCount: Int = 0,
        var videoCount: Int = 0,
        var clonedCount: Int = 0,
): Parcelable

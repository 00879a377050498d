package com.evtatra.main.request.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 题迹列表 */
@Parcelize
data class TraceListBean(
    var data: MutableList<DataBean>? = null,
    var pages: Int,
    var total: Int,
): Parcelable

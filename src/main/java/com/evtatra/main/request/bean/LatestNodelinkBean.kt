package com.evtatra.main.request.bean

/** 最近连接: holds the tag type of the latest node link list. */
class LatestNodelinkBean {
    /** One recently linked node; only its name is shown. */
    data class Tag(
            var nodeName: String = "",
    )
}

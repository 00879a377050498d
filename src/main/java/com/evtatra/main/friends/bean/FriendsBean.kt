package com.evtatra.main.friends.bean

/**
 * One row of the friend list or of the friend notice list, parsed by fastjson.
 * Notices use applyId, remark, readFlag (2 means read), applyModel and applyFlag (2 agreed,
 * 3 refused); the friend list uses friendRemark and the counts.
 */
data class FriendsBean(
    var friendUserId: String? = "",
    var nickName: String? = "",
    var email: String? = "",
    var applyId: String? = "",
    var remark: String? = "",
    var friendRemark: String? = "",
    var headSculpture: String? = null,
    var subjectType: Int = 1,
    var readFlag: Int = 0,
    var applyModel: Int = 0,
    var applyFlag: Int = 0,
    var nodeCount: Int = 0,
    var linkCount: Int = 0,
    var outLinkCount: Int = 0,
)

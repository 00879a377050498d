/*
 * Holds one article's text, people, audit and reference codes, its items and labels as a
 * Parcelable record.
 */
package com.evtatra.main.message.bean

import android.os.Parcelable
import com.evtatra.main.explore.request.ArtItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties below.
 */
@Parcelize
data class Art(
    var articleAuthor: String? = "",
    var articleContent: String? = "",
    var articleEditor: String? = "",
    var auditType: Int = 0,
    var id: String? = "",
    var nodeId: String? = "",
    var refType: Int = 0,
    var spaceId: String? = "",
    var artItems: List<ArtItem>? = null,
    var label: List<Label>? = null
) :
    Parcelable
